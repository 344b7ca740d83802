// Stand-in for Google Mobile Ads' signal fallbacks: a signal that failed or timed out gives an empty Bundle.
package unnamed;

import android.os.Bundle;

import com.google.common.base.Function;

public final class Fallbacks {
    public static final Function<Throwable, Bundle> ON_FAILURE = error -> new Bundle();
}

// Stand-in for a Google Mobile Ads Bundle signal (of a kind).
package unnamed;

import android.os.Bundle;

public final class BundleSignal {
    public final int kind;
    public final Bundle bundle;

    public BundleSignal(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }
}

// Stand-in for Google Mobile Ads' view signal source: puts what it knows about the ad's view into a
// request's signal map.
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ViewSignals {
    void collectViewSignals(HashMap signals, Context context, View view);
}

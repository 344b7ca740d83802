// Stand-in for Google Mobile Ads' tracker runner: the app's context and its tracker.
package unnamed;

import android.content.Context;

public final class TrackerRunner {
    public final Context context;
    public final AdTracker tracker;

    public TrackerRunner(Context context, AdTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }
}

// Stand-in for the Facebook SDK's automatic advanced matching observer (MetadataViewObserver): one per
// activity, run on every global layout. The stand-in gets no matching rules from Facebook's server,
// so a pass finds nothing to collect.
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GlobalLayoutTracker implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap<Integer, GlobalLayoutTracker> trackers = new HashMap<>();

    public final AtomicBoolean attached = new AtomicBoolean(false);
    public final WeakReference<Activity> activityRef;
    public int passes;

    public GlobalLayoutTracker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /** One matching pass over the activity's views; without rules it only counts the pass. */
    public void process() {
        if (this.activityRef.get() != null) {
            this.passes++;
        }
    }

    @Override
    public void onGlobalLayout() {
        process();
    }
}

/*
 * Keeps one exposure monitor per tracked view and forwards each visibility change from those
 * monitors to its listener set. trackView creates a monitor the first time it sees a view,
 * registers this object with it and sets its mode, then resets the monitor's timer interval on
 * every call. The map holds its views weakly, so a monitor goes once its view is collected.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewVisibilityTracker extends ListenerSet implements VisibilityChangeListener {
    public final Context context;
    public final AdItem config;

    public final WeakHashMap<View, ViewExposureMonitor> trackers = new WeakHashMap<>(1);
    public ViewVisibilityTracker(Context context, Set set, AdItem adItem) {
        super(set);
        this.context = context;
        this.config = adItem;
    }

    @Override
    public final synchronized void onVisibilityChanged(VisibilityEvent event) {
        dispatch(new CallbackSink(event, 9));
    }

    public final synchronized void trackView(View view) {
        ViewExposureMonitor tracker = this.trackers.get(view);
        if (tracker == null) {
            tracker = new ViewExposureMonitor(this.context, view);
            tracker.listeners.add(this);
            tracker.setMode(3);
            this.trackers.put(view, tracker);
        }
        long intervalMillis;
        // The custom interval is used only when this item opts in and the global flag is on.
        // Otherwise the monitor's default interval applies.
        if (this.config.usesCustomInterval
                && (Boolean) ConfigRegistry.instance.values.get(ConfigFlags.customIntervalEnabled)) {
            intervalMillis = (Long) ConfigRegistry.instance.values.get(ConfigFlags.customIntervalMillis);
        } else {
            intervalMillis = ViewExposureMonitor.DEFAULT_INTERVAL;
        }
        tracker.timer.setInterval(intervalMillis);
    }
}

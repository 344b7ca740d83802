// Stand-in for Google Mobile Ads' view exposure monitor: while it has listeners, it checks its ad view
// on the main thread every interval and tells them each time the view's visibility changes.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewExposureMonitor {
    public static final long DEFAULT_INTERVAL = 200L;

    public final Context context;
    public final WeakReference<View> viewRef;
    public final Set<VisibilityChangeListener> listeners = new CopyOnWriteArraySet<>();
    public final Timer timer = new Timer();
    public int mode;
    public Boolean lastVisible;

    public ViewExposureMonitor(Context context, View view) {
        this.context = context.getApplicationContext();
        this.viewRef = new WeakReference<>(view);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void check() {
        View view = this.viewRef.get();
        Rect rect = new Rect();
        boolean visible = view != null && view.isShown() && view.getWindowVisibility() == View.VISIBLE
                && view.getGlobalVisibleRect(rect);
        if (this.lastVisible != null && this.lastVisible == visible) {
            return;
        }
        this.lastVisible = visible;
        VisibilityEvent event = new VisibilityEvent(visible, rect, SystemClock.elapsedRealtime());
        for (VisibilityChangeListener listener : this.listeners) {
            listener.onVisibilityChanged(event);
        }
    }

    public final class Timer implements Runnable {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public long interval = DEFAULT_INTERVAL;

        public void setInterval(long interval) {
            this.interval = interval;
            this.handler.removeCallbacks(this);
            this.handler.post(this);
        }

        @Override
        public void run() {
            if (listeners.isEmpty() || viewRef.get() == null) {
                return;
            }
            check();
            this.handler.postDelayed(this, this.interval);
        }
    }
}

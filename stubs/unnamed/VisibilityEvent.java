// Stand-in for Google Mobile Ads' view visibility event: whether the ad view shows, the part of it on
// screen, and when this was seen.
package unnamed;

import android.graphics.Rect;

public final class VisibilityEvent {
    public final boolean visible;
    public final Rect visibleRect;
    public final long timeMillis;

    public VisibilityEvent(boolean visible, Rect visibleRect, long timeMillis) {
        this.visible = visible;
        this.visibleRect = visibleRect;
        this.timeMillis = timeMillis;
    }
}

/*
 * Base for scrolling a list during a drag: it owns a ScrollAnimator, three state flags and the
 * list, and subclasses decide whether scrolling can go on.
 */
package unnamed;

import android.widget.ListView;

/**
 * Scrolls a list while a drag stays near its edge (androidx AutoScrollHelper as the drop-down list
 * uses it): SwitchRunnable kind 4 is its animation step.
 */
public abstract class AutoScroller {
    public final ScrollAnimator scroller = new ScrollAnimator();
    public final AutoScrollListView target;
    public final ListView listView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(AutoScrollListView target) {
        // target and listView are the same object, held once as the app's list type and once as a
        // plain ListView.
        this.target = target;
        this.listView = target;
    }

    /** Whether the list can still scroll in the current direction. */
    public abstract boolean canScroll();
}

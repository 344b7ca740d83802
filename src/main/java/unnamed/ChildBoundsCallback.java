/*
 * Adapts a layout manager's own method names to RecyclerView's bounds-check callback. Each
 * BoundsCallback method is a default that forwards to one of the four abstract methods, so an
 * implementor supplies only those four.
 */
package unnamed;

import android.view.View;

/**
 * RecyclerView's bounds-check callback under the names its layout-manager pieces use: getCount is
 * the parent's start, getScrollRange its end, measureLeftMargin and measureRightMargin a child's
 * outer edges.
 */
public interface ChildBoundsCallback extends BoundsCallback {
    int getCount();

    int getScrollRange();

    int measureLeftMargin(View view);

    int measureRightMargin(View view);

    @Override
    default int getParentStart() {
        return getCount();
    }

    @Override
    default int getParentEnd() {
        return getScrollRange();
    }

    @Override
    default int getChildStart(View view) {
        return measureLeftMargin(view);
    }

    @Override
    default int getChildEnd(View view) {
        return measureRightMargin(view);
    }
}

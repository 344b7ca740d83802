/*
 * A plain ListView subclass with a slot for a posted hover task; its drawable-state override only
 * calls ListView's own code.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * List of a drop-down popup that scrolls by itself while a finger drags near its edges.
 */
public class AutoScrollListView extends ListView {
    /** Posted to settle the hovered item's state; cleared when it has run. */
    public Runnable resolveHoverTask;

    public AutoScrollListView(Context context) {
        super(context);
    }

    /**
     * This public override does nothing beyond the ListView implementation.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}

/*
 * A group of constraint widgets along one axis. moveTo merges this group into another one: it
 * copies the widgets without duplicates and points each widget's group id for that axis at the
 * target.
 */
package unnamed;

import java.util.ArrayList;

/** Widgets that depend on each other along one axis (orientation 0 horizontal, 1 vertical). */
public final class WidgetGroup {
    public static int groupCounter;

    public ArrayList<ConstraintWidget> widgets;
    public ArrayList measuredWidgets;
    public int targetId;
    public int id;
    public int orientation;

    /** Moves every widget into target, which this group is then merged into. */
    public void moveTo(int orientation, WidgetGroup target) {
        for (ConstraintWidget widget : this.widgets) {
            // The contains check keeps a widget that is already in the target from being added a
            // second time.
            if (!target.widgets.contains(widget)) {
                target.widgets.add(widget);
            }
            if (orientation == 0) {
                widget.horizontalGroup = target.id;
            } else {
                widget.verticalGroup = target.id;
            }
        }
        // targetId records which group this group's widgets were moved into.
        this.targetId = target.id;
    }
}

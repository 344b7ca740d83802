/*
 * Tracks which other anchors connect to one widget's anchor, so that grouping can spread from a
 * widget to the widgets that depend on it.
 */
package unnamed;

import java.util.ArrayList;

/** One anchor of a widget and the anchors of other widgets that are connected to it. */
public final class WidgetAnchor {
    public final ConstraintWidget owner;
    public final ArrayList<WidgetAnchor> dependents = new ArrayList<>();

    public WidgetAnchor(ConstraintWidget owner) {
        this.owner = owner;
    }

    /** Puts the owner of every connected anchor in the group for axis i (or the group it joins). */
    public void collectDependents(int i, WidgetGroup group, ArrayList<WidgetGroup> groups) {
        for (WidgetAnchor anchor : this.dependents) {
            // Passes each dependent's owner, together with the axis, the group list and the
            // current group, to findOrCreateGroup.
            CommonUtils.findOrCreateGroup(anchor.owner, i, groups, group);
        }
    }
}

/*
 * Pairs two anchors for one layout axis, each created with a null argument.
 */
package unnamed;

/** A widget's start and end anchors on one axis of the layout graph. */
public final class AxisRun {
    public final ConstraintWidgetAnchor start = new ConstraintWidgetAnchor(null);
    public final ConstraintWidgetAnchor end = new ConstraintWidgetAnchor(null);
}

/*
 * Abstract per-axis run that owns one node anchor whose owner is the run itself, so the run's
 * update is called once all the node's dependencies resolve. Subclasses create the links in apply,
 * work out the position on update and copy it into the widget in end.
 */
package unnamed;

/** Works out a widget's position on one axis from the anchors its node waits on (a widget run of the layout graph). */
public abstract class ConstraintWidgetLink implements ConstraintElement {
    public final ConstraintWidget widget;
    public final ConstraintWidgetAnchor node = new ConstraintWidgetAnchor(this);
    public Object runGroup;

    public ConstraintWidgetLink(ConstraintWidget widget) {
        this.widget = widget;
    }

    /** Whether the run takes part in working out a wrapped size. */
    public abstract boolean isDependent();

    /** Links the node to the anchors it waits on. */
    public abstract void apply();

    /** Copies the worked-out position into the widget. */
    public abstract void end();

    /** Drops the links and the worked-out value. */
    public abstract void clear();
}

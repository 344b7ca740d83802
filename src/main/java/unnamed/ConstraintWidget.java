/*
 * Plain mutable state of one layout widget; each anchor is created with this widget as its owner,
 * and each axis gets its own run.
 */
package unnamed;

/**
 * A widget of a constraint layout: its anchors, and the group it belongs to on each axis (-1 for
 * none yet); its visibility (8 = gone), position, and start and end anchors on each axis.
 */
public class ConstraintWidget {
    public int visibility;
    public int x;
    public int y;
    public final AxisRun horizontalRun = new AxisRun();
    public final AxisRun verticalRun = new AxisRun();
    /**
     * Both group fields start at -1, so a widget with no group yet can be told apart from one in
     * group 0.
     */
    public int horizontalGroup = -1;
    public int verticalGroup = -1;
    public final WidgetAnchor leftAnchor = new WidgetAnchor(this);
    public final WidgetAnchor topAnchor = new WidgetAnchor(this);
    public final WidgetAnchor rightAnchor = new WidgetAnchor(this);
    public final WidgetAnchor bottomAnchor = new WidgetAnchor(this);
    public final WidgetAnchor baselineAnchor = new WidgetAnchor(this);
    public final WidgetAnchor centerAnchor = new WidgetAnchor(this);
}

/*
 * Referenced widgets are kept in an array that starts with four slots, and widgetsCount counts the
 * slots in use.
 */
package unnamed;

/** A widget that refers to other widgets (the first widgetsCount of widgets). */
public class WidgetContainer extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetsCount;
}

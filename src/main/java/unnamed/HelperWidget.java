/*
 * Adds helper fields to a WidgetContainer. Its anchor is bound to this widget at construction,
 * orientation and margin start at 0, and gone widgets count by default.
 */
package unnamed;

/**
 * A helper (guideline or barrier): its own anchor on orientation (0 vertical line, 1 horizontal),
 * the margin it keeps and whether gone widgets count.
 */
public class HelperWidget extends WidgetContainer {
    public final WidgetAnchor anchor = new WidgetAnchor(this);
    public int orientation;
    public int margin;
    public boolean allowsGoneWidget = true;
}

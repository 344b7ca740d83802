/*
 * Holds the panel that a posted step acts on, fixed at construction.
 */
package unnamed;

/** The recordings map panel a posted step works on. */
public final class PanelCallback {
    public final RecordMapPanel panel;

    public PanelCallback(RecordMapPanel panel) {
        this.panel = panel;
    }
}

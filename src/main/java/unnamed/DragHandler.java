/*
 * Holds a map panel with two flags. setActive records the new state, and when it turns active with
 * a back press pending it clears the flag and deselects the cluster once.
 */
package unnamed;

/**
 * Clears the recordings map's selection on back. A back press that comes while the activity is
 * not resumed is kept (pending) and done when the panel is active again.
 */
public final class DragHandler {
    public final RecordMapPanel panel;
    public boolean pending;
    public boolean active;

    public DragHandler(RecordMapPanel panel) {
        this.panel = panel;
    }

    public void setActive(boolean active) {
        this.active = active;
        // pending is cleared before selectCluster, so each pending press deselects only once.
        if (active && this.pending) {
            this.pending = false;
            this.panel.selectCluster(null);
        }
    }
}

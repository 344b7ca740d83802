/*
 * Both confirm callbacks end the same way, by finishing the panel's action mode, while onCancel
 * leaves it untouched.
 */
package unnamed;

/**
 * Hands a map or list callback the object it works on (the map panel, or the selection whose
 * delete finished). As a ConfirmListener it ends the selection once its recordings are removed.
 */
public final class MapDelegate implements ConfirmListener {
    public final Object panel;

    public MapDelegate(Object panel) {
        this.panel = panel;
    }

    @Override
    public void notifyUpdated(RecordingPlayer[] recordings) {
        finishSelection();
    }

    @Override
    public void removeItems(RecordingPlayer[] items) {
        finishSelection();
    }

    /** A cancelled delete keeps the selection as it was. */
    @Override
    public void onCancel() {
    }

    public void finishSelection() {
        // Nothing happens unless panel is a RecordSelectionListener with an action mode open, so a
        // panel of another type or an already finished selection is left alone.
        if (panel instanceof RecordSelectionListener && ((RecordSelectionListener) panel).actionMode != null) {
            ((RecordSelectionListener) panel).actionMode.finish();
        }
    }
}

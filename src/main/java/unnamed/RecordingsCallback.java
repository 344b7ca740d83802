/*
 * The three outcomes of an action on recordings: updated items, removed items, or cancellation.
 */
package unnamed;

/**
 * Outcome of an action on recordings: some were changed, some removed, or the action was cancelled.
 */
public interface RecordingsCallback {
    void notifyUpdated(RecordingPlayer[] recordings);

    void removeItems(RecordingPlayer[] items);

    void onCancel();
}

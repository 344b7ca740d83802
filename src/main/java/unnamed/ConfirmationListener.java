/*
 * Implementers write only onConfirm and onTracksChanged; the default removeItems and notifyUpdated
 * forward their arrays to them unchanged, so overriding those defaults bypasses the renamed
 * methods.
 */
package unnamed;

/**
 * Hears the outcome of a confirmation on recordings under its own names: onConfirm for recordings
 * removed, onTracksChanged for recordings updated (the ConfirmListener calls).
 */
public interface ConfirmationListener extends ConfirmListener {
    void onConfirm(RecordingPlayer[] players);

    void onTracksChanged(RecordingPlayer[] players);

    @Override
    default void removeItems(RecordingPlayer[] items) {
        onConfirm(items);
    }

    @Override
    default void notifyUpdated(RecordingPlayer[] recordings) {
        onTracksChanged(recordings);
    }
}

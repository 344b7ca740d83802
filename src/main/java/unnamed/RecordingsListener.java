/*
 * Routes ConfirmListener's removeItems to onSessionUpdate and notifyUpdated to refreshSession, so
 * implementers write these two methods instead.
 */
package unnamed;

/**
 * Hears the outcome of an action on recordings under its own names: onSessionUpdate for
 * recordings removed, refreshSession for recordings updated (the ConfirmListener calls).
 */
public interface RecordingsListener extends ConfirmListener {
    void onSessionUpdate(RecordingPlayer[] sessions);

    void refreshSession(RecordingPlayer[] sessions);

    @Override
    default void removeItems(RecordingPlayer[] items) {
        onSessionUpdate(items);
    }

    @Override
    default void notifyUpdated(RecordingPlayer[] recordings) {
        refreshSession(recordings);
    }
}

/*
 * Implemented by whatever must react when an attempt is cancelled or fails to play.
 */
package unnamed;

/** Hears the end of a playback attempt: cancelled, or failed. */
public interface EventCallback {
    void onCancel();

    void showPlaybackError();
}

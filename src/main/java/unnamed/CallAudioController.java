/*
 * Stores and returns the audio mode saved before playback changed it, so that mode can be
 * restored.
 */
package unnamed;

/** Keeps the audio mode that was in force before playback switched it, to give it back after. */
public interface CallAudioController {
    int getSavedMode();

    void setSavedMode(int mode);
}

/*
 * Immutable message that carries only an int code in what.
 */
package unnamed;

/** A message to the player's audio routing (7: audio is becoming noisy). */
public final class AudioEvent {
    public final int what;

    public AudioEvent(int what) {
        this.what = what;
    }
}

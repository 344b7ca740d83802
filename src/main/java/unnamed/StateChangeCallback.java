/*
 * Single callback that receives the boolean chosen in a dialog.
 */
package unnamed;

/** Hears the state picked in an enabled/disabled dialog. */
public interface StateChangeCallback {
    void onStateChanged(boolean enabled);
}

/*
 * Single callback that receives the HelperState reported by a helper app.
 */
package unnamed;

/** Hears what the helper app reported when its state was asked for. */
public interface StateCallback {
    void onHelperState(HelperState state);
}

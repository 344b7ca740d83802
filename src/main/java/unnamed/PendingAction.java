/*
 * Single-method callback with no arguments; the holder decides when perform runs.
 */
package unnamed;

/** An action held until its view is clicked. */
public interface PendingAction {
    void perform();
}

/*
 * Single-method callback; invoke takes no arguments and returns nothing.
 */
package unnamed;

/** A callback held until it is invoked. */
public interface PendingCallback {
    void invoke();
}

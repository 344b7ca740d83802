/*
 * Wraps a lifecycle state's int value, fixed at construction.
 */
package unnamed;

/** A lifecycle state and its value. */
public final class LifecycleState {
    public final int value;

    public LifecycleState(int value) {
        this.value = value;
    }
}

/*
 * A mutable int state with no locking, set at construction.
 */
package unnamed;

/** The state of an executor holder (0 = idle). */
public final class ExecutorState {
    public int state;

    public ExecutorState(int state) {
        this.state = state;
    }
}

/*
 * Only subclasses are made; priority is set once and never changes.
 */
package unnamed;

/** A load state with its priority; a higher priority replaces a lower one in progress. */
public abstract class LoadState {
    public final int priority;

    protected LoadState(int priority) {
        this.priority = priority;
    }
}

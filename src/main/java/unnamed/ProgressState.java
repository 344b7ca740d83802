/*
 * Adds no state beyond the priority held by LoadState.
 */
package unnamed;

/** A load in progress at the given priority. */
public final class ProgressState extends LoadState {
    public ProgressState(int priority) {
        super(priority);
    }
}

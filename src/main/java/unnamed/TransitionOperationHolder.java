/*
 * Single-method callback that marks a fragment operation's transition as complete.
 */
package unnamed;

/** A fragment operation whose transition can be marked complete. */
public interface TransitionOperationHolder {
    void complete();
}

/*
 * A single method that returns the current state as a snapshot object.
 */
package unnamed;

/** Keeps the state that new sessions start from. */
public interface SessionStore {
    Object snapshot();
}

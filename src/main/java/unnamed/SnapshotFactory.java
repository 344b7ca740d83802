/*
 * A single method that returns the component's current snapshot.
 */
package unnamed;

/** Provides a snapshot of a component each time it is asked. */
public interface SnapshotFactory {
    Object provideSnapshot();
}

/*
 * Session implementation that only keeps the store snapshot it was created from.
 */
package unnamed;

/** A session started from a snapshot of its store. */
public final class StoredSession implements Session {
    public final Object snapshot;

    public StoredSession(Object snapshot) {
        this.snapshot = snapshot;
    }
}

/*
 * The field is volatile, so other threads read the latest value without locking.
 */
package unnamed;

/** A worker's session: reset replaces its current value (null ends it). */
public final class SessionImpl {
    public volatile Object current;

    public void reset(Object value) {
        this.current = value;
    }
}

/*
 * Lets a caller offer a value and learn from the boolean result whether the implementor accepted
 * it.
 */
package unnamed;

/** Hears a new value; returns whether the value is kept. */
public interface ChangeCallback {
    boolean apply(Object value);
}

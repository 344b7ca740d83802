/*
 * Abstract base with one method, reset, that each subclass must implement.
 */
package unnamed;

/** Something that can be put back to its starting state. */
public abstract class Resettable {
    public abstract void reset();
}

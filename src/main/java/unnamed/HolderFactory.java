/*
 * A single factory method; it returns Object, so callers cast the holder to the type they expect.
 */
package unnamed;

/** Builds a new holder each time it is asked. */
public interface HolderFactory {
    Object createHolder();
}

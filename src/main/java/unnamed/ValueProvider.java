/*
 * Supplies an object on every get call, which may be a new one each time.
 */
package unnamed;

/** Provides a value each time it is asked (a provider). */
public interface ValueProvider {
    Object get();
}

/*
 * Immutable one-field wrapper that keeps the context typed only as Object.
 */
package unnamed;

/** Holds the application context for a factory. */
public final class AppContextHolder {
    public final Object context;

    public AppContextHolder(Object context) {
        this.context = context;
    }
}

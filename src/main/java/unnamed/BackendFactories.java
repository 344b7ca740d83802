/*
 * Holds the one shared DefaultBackendFactory, typed as Object, so callers cast it.
 */
package unnamed;

/** The backend factory that Flogger on Android uses. */
public final class BackendFactories {
    public static final Object instance = new DefaultBackendFactory();
}

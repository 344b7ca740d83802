/*
 * Immutable wrapper that holds one listener typed only as Object.
 */
package unnamed;

/** Holds the listener that hears authentication errors. */
public final class AuthListenerHolder {
    public final Object listener;

    public AuthListenerHolder(Object listener) {
        this.listener = listener;
    }
}

/*
 * Builds, but does not throw, an exception naming the message's runtime class; callers throw it.
 */
package unnamed;

public final class ThrowHelper {

    // For a schema call that this kind of message does not support.
    public static RuntimeException unexpected(Object message) {
        return new UnsupportedOperationException("Not supported for " + message.getClass().getName());
    }
}

/*
 * check only forwards to checkNotNull, which throws a NullPointerException with no message for
 * null and returns quietly otherwise.
 */
package unnamed;

/** Fails at once on a null that the next steps need. */
public final class NullChecker {
    public static void check(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}

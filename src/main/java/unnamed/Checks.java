/*
 * Static guards that throw an unchecked exception as soon as a value or condition is wrong.
 * Otherwise they return the value, so a call can wrap an expression. notNull and the one-argument
 * checkNotNull are aliases of requireNonNull.
 */
package unnamed;

/** Argument and state checks that throw at once, in the style of Guava's Preconditions. */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T notNull(T value) {
        return requireNonNull(value);
    }

    public static <T> T checkNotNull(T value) {
        return requireNonNull(value);
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of failing.
     */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both null and the empty string are rejected, but a string of spaces passes.
     */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /**
     * warn only logs at warning level through android.util.Log and does not throw.
     */
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}

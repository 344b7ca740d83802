/*
 * All methods but warn and log always throw, IllegalArgumentException, IllegalStateException or
 * NoSuchElementException, and never return; being void, a caller still needs its own return or
 * throw after them to satisfy the compiler. warn and log write to Android's log under the tag
 * Logs.
 */
package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

/**
 * Static failure helpers shared by the bundled library pieces.
 */
public final class Logs {

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void failUnreachable(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportState(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        Log.w("Logs", message);
    }

    public static void log(String message) {
        Log.d("Logs", message);
    }
}

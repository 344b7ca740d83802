/*
 * Logs under the "Ads" tag and throws on misuse. Only debug output depends on level.
 */
package unnamed;

import android.util.Log;

/**
 * Fails on a misuse that the library reports as an error. The Mobile Ads pieces also log through it
 * (debug, warn, error with a cause), at or above level.
 */
public final class AdLog {
    /**
     * Log.INFO is above Log.DEBUG, so debug messages are dropped until level is set to DEBUG or
     * VERBOSE.
     */
    public static int level = Log.INFO;

    public static void debug(String message) {
        if (level <= Log.DEBUG) {
            Log.d("Ads", message);
        }
    }

    /**
     * Warnings and errors are logged whatever level is set.
     */
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    /**
     * Throws at once; nothing is logged.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Unlike the two-argument error, this overload throws a RuntimeException and logs nothing.
     */
    public static void error(String message) {
        throw new RuntimeException(message);
    }
}

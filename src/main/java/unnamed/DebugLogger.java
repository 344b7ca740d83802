/*
 * Every report goes to the Android log under one tag: errors as warnings with their stack trace,
 * and plain messages at debug level.
 */
package unnamed;

import android.util.Log;

/**
 * Reports problems to the log without stopping the caller.
 */
public final class DebugLogger {

    public static void report(Throwable error) {
        // String.valueOf turns a null message into the text "null".
        Log.w("DebugLogger", String.valueOf(error.getMessage()), error);
    }

    public static void report(String message, Throwable error) {
        Log.w("DebugLogger", message, error);
    }

    public static void log(String message) {
        Log.d("DebugLogger", message);
    }
}

/*
 * Writes the message as a warning under one fixed tag and returns nothing.
 */
package unnamed;

import android.util.Log;

/** Logs a reader's state that it cannot go on from. */
public final class Debug {
    public static void log(String message) {
        Log.w("ParsableBytes", message);
    }
}

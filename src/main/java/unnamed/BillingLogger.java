/*
 * Passes Play Billing messages straight to Android's Log at info or warning level, under the
 * caller's tag.
 */
package unnamed;

import android.util.Log;

/** Play Billing's log. */
public final class BillingLogger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

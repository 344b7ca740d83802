/*
 * All three entry points end in one error-level log under the GmsClient tag, with the throwable
 * attached.
 */
package unnamed;

import android.util.Log;

/** Logs a failed call to a Play services API. */
public final class ErrorLogger {
    public static void log(Throwable error) {
        // String.valueOf gives "null" when the throwable has no message.
        Log.e("GmsClient", String.valueOf(error.getMessage()), error);
    }

    public static void onRemoteError(Throwable error) {
        log(error);
    }

    public static void handle(Throwable error) {
        log(error);
    }
}

/*
 * Wraps receiver registration so callers need no version check.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers a receiver of this app's own broadcasts and of system ones; from API 33 on it is
 * registered as not exported.
 */
public final class ContextUtils {

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        if (Build.VERSION.SDK_INT >= 33) {
            // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to the receiver, and
            // the flag exists only from API 33, so older versions use the overload without flags;
            // the null handler runs onReceive on the main thread.
            context.registerReceiver(receiver, filter, permission, null, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, permission, null);
        }
    }
}

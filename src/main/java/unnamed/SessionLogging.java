/*
 * Both methods only write a debug line under the tag SessionLogging. The start line names the app
 * and the activity, and the end line also reports the session's interruption count.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The Facebook SDK's session logger: the app's activations and deactivations are app events for
 * Facebook; the stand-in Facebook service has no server, so they are logged.
 */
public final class SessionLogging {
    public static void logSessionStart(Context context, String activityName, String appId) {
        Log.d("SessionLogging", "activate app " + appId + " in " + activityName);
    }

    public static void logSessionEnd(String activityName, SessionRecord session, String appId) {
        Log.d("SessionLogging", "deactivate app " + appId + " in " + activityName + " after "
                + session.interruptionCount + " interruptions");
    }
}

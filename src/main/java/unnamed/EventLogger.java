/*
 * Keeps a context and an application id. logEvent writes each event to the debug log under
 * AppEvents as the event name followed by the bundle's toString, and does nothing else.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's internal app events logger: there is no Facebook service here,
 * so events go to the log.
 */
public final class EventLogger {
    public final Context context;
    public final String applicationId;

    public EventLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public void logEvent(Bundle parameters, String eventName) {
        Log.d("AppEvents", eventName + " " + parameters);
    }
}

/*
 * A static wrapper for an API 31 method that lets the action run without requiring an unlocked
 * device.
 */
package unnamed;

import android.app.Notification;

/** Builder calls of API 31. */
public final class NotificationApi31 {
    private NotificationApi31() {
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}

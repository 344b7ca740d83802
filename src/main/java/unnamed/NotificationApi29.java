/*
 * Static wrappers for API 29 methods. Only the system-actions flag comes from the caller; the
 * others write fixed values. Callers must check the SDK level first.
 */
package unnamed;

import android.app.Notification;

/** Builder calls of API 29. */
public final class NotificationApi29 {
    private NotificationApi29() {
    }

    public static void setContextual(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void setBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}

/*
 * A static wrapper for an API 28 method that marks the action as having no semantic meaning;
 * callers must check the SDK level first.
 */
package unnamed;

import android.app.Notification;

/** Builder calls of API 28. */
public final class NotificationApi28 {
    private NotificationApi28() {
    }

    public static void setSemanticAction(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }
}

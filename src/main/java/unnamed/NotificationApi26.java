/*
 * Static wrappers for API 26 methods. Apart from createBuilder, each writes one fixed value. On
 * older devices these calls fail with NoSuchMethodError, so callers must check
 * Build.VERSION.SDK_INT first.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/** Builder calls of API 26, with the values a builder starts with. */
public final class NotificationApi26 {
    private NotificationApi26() {
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        // From API 26, the platform builder takes the channel id at construction.
        return new Notification.Builder(context, channelId);
    }

    public static void setBadgeIconType(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void setSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void setShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void setTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder) {
        // GROUP_ALERT_ALL lets both the group summary and its children make sound, as the platform
        // does by default.
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }
}

/*
 * Static wrappers for methods added in API 24, each passing a fixed value; callers must check
 * Build.VERSION.SDK_INT first.
 */
package unnamed;

import android.app.Notification;

/** Builder calls of API 24. */
public final class NotificationApi24 {
    private NotificationApi24() {
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder) {
        builder.setAllowGeneratedReplies(true);
    }

    public static void setRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }
}

/*
 * Holds the parts of one action. icon stays null until a caller sets it, beside the resource id.
 * Each action gets its own extras Bundle, and showsUserInterface starts true.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** A notification action (NotificationCompat.Action): icon, title, intent and extras. */
public final class NotificationAction {
    public IconCompat icon;
    public final int iconRes;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras = new Bundle();
    public boolean showsUserInterface = true;

    public NotificationAction(int iconRes, CharSequence title, PendingIntent actionIntent) {
        this.iconRes = iconRes;
        this.title = title;
        this.actionIntent = actionIntent;
    }
}

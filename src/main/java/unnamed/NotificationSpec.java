/*
 * Collects the settings of a notification before it is built. The constructor stamps
 * notification.when with the current time and sets audioStreamType to -1, which is
 * Notification.STREAM_DEFAULT, rather than leaving Java's 0. priority, color, number and
 * visibility start at 0, showWhen and allowSystemActions start true, and extras stays null until a
 * caller sets it.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * What a notification is built from (NotificationCompat.Builder's fields): the legacy notification
 * with its when, icon, sound and flags, plus the texts, actions and extras set on the builder.
 */
public final class NotificationSpec {
    public final Context context;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
    /**
     * Unlike the action lists, these two are not final, so a caller may replace each list as a
     * whole.
     */
    public ArrayList<String> people = new ArrayList<>();
    public ArrayList<Object> personList = new ArrayList<>();
    public String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int number;
    public int priority;
    public int color;
    public int visibility;
    public boolean showWhen = true;
    public boolean localOnly;
    public boolean allowSystemActions = true;
    public Bundle extras;

    public NotificationSpec(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
    }
}

// Stand-in for Google Identity's SavePasswordResult (play-services-auth): the PendingIntent that saves a password.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/**
 * Not Parcelable here, unlike the Google Identity class, so it cannot be put in an Intent or
 * Bundle.
 */
public final class SavePasswordResult {
    public final PendingIntent pendingIntent;

    public SavePasswordResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}

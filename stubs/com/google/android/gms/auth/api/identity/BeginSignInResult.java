// Stand-in for Google Identity's BeginSignInResult (play-services-auth): the PendingIntent that starts a one-tap sign-in.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/**
 * Not Parcelable here, unlike the Google Identity class, so it cannot be put in an Intent or
 * Bundle.
 */
public final class BeginSignInResult {
    public final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}

// Stand-in for Google Identity's SavePasswordRequest (play-services-auth).
package com.google.android.gms.auth.api.identity;

/**
 * Not Parcelable here, unlike the Google Identity class, so it cannot be put in an Intent or
 * Bundle.
 */
public final class SavePasswordRequest {
    public final SignInPassword signInPassword;
    public final String sessionId;
    public final int theme;

    public SavePasswordRequest(SignInPassword signInPassword, String sessionId, int theme) {
        this.signInPassword = signInPassword;
        this.sessionId = sessionId;
        this.theme = theme;
    }
}

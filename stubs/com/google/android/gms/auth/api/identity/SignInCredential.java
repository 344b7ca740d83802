// Stand-in for Google Identity's SignInCredential (play-services-auth): a signed-in user's id, profile and tokens.
package com.google.android.gms.auth.api.identity;

import android.net.Uri;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

/**
 * Not Parcelable here, unlike the Google Identity class, so it cannot be put in an Intent or
 * Bundle.
 */
public final class SignInCredential {
    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri profilePictureUri;
    public final String password;
    public final String googleIdToken;
    public final String phoneNumber;
    public final PublicKeyCredential publicKeyCredential;

    public SignInCredential(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String googleIdToken, String phoneNumber, PublicKeyCredential publicKeyCredential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.phoneNumber = phoneNumber;
        this.publicKeyCredential = publicKeyCredential;
    }
}

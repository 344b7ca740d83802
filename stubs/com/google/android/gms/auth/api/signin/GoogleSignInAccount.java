// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): the signed-in account (id, email,
// names, granted scopes and when the sign-in expires).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new MultiTypeParcelCreator(3);

    public final String id;
    public final String idToken;
    public final String e;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long n;
    public final String obfuscatedIdentifier;
    public final ArrayList<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, ArrayList<Scope> grantedScopes,
            String givenName, String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.e = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.n = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getEmail() {
        return this.e;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.write(dest, 2, this.id, flags);
        ParcelFieldWriter.write(dest, 3, this.idToken, flags);
        ParcelFieldWriter.write(dest, 4, this.e, flags);
        ParcelFieldWriter.write(dest, 5, this.displayName, flags);
        ParcelFieldWriter.write(dest, 6, this.photoUrl, flags);
        ParcelFieldWriter.write(dest, 7, this.serverAuthCode, flags);
        ParcelFieldWriter.writeLong(dest, 8, this.n);
        ParcelFieldWriter.write(dest, 9, this.obfuscatedIdentifier, flags);
        ParcelFieldWriter.write(dest, 10, this.grantedScopes, flags);
        ParcelFieldWriter.write(dest, 11, this.givenName, flags);
        ParcelFieldWriter.write(dest, 12, this.familyName, flags);
        ParcelFieldWriter.end(dest, start);
    }
}

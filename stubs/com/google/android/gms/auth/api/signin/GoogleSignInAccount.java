// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): the signed-in account (id, email,
// names, granted scopes and when the sign-in expires).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readLong(), in.readString(),
                    in.createTypedArrayList(Scope.CREATOR), in.readString(), in.readString());
        }

        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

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
        dest.writeString(this.id);
        dest.writeString(this.idToken);
        dest.writeString(this.e);
        dest.writeString(this.displayName);
        dest.writeParcelable(this.photoUrl, flags);
        dest.writeString(this.serverAuthCode);
        dest.writeLong(this.n);
        dest.writeString(this.obfuscatedIdentifier);
        dest.writeTypedList(this.grantedScopes);
        dest.writeString(this.givenName);
        dest.writeString(this.familyName);
    }
}

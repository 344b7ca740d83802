// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): what a sign-in asks for (scopes,
// account, id token, server auth code, extensions).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public class GoogleSignInOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new MultiTypeParcelCreator(5);

    public static final Scope v = new Scope(1, "email");
    public static final Scope w = new Scope(1, "openid");
    public static final Scope x = new Scope(1, "https://www.googleapis.com/auth/games_lite");
    public static final Scope y = new Scope(1, "https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions t = new GoogleSignInOptions(3,
            new ArrayList<>(List.of(new Scope(1, "profile"))), null, false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> d;
    public final Account e;
    public final boolean g;
    public final boolean i;
    public final boolean k;
    public final String n;
    public final String p;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> q;
    public final String r;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            HashMap<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.version = version;
        this.d = scopes;
        this.e = account;
        this.g = idTokenRequested;
        this.i = serverAuthCodeRequested;
        this.k = forceCodeForRefreshToken;
        this.n = serverClientId;
        this.p = hostedDomain;
        this.q = new ArrayList<>(extensions.values());
        this.r = logSessionId;
    }

    public static HashMap<Integer, GoogleSignInOptionsExtensionParcelable> d(List<GoogleSignInOptionsExtensionParcelable> list) {
        HashMap<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (list != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : list) {
                map.put(extension.type, extension);
            }
        }
        return map;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.writeInt(dest, 1, this.version);
        ParcelFieldWriter.write(dest, 2, this.d, flags);
        ParcelFieldWriter.write(dest, 3, this.e, flags);
        ParcelFieldWriter.writeBoolean(dest, 4, this.g);
        ParcelFieldWriter.writeBoolean(dest, 5, this.i);
        ParcelFieldWriter.writeBoolean(dest, 6, this.k);
        ParcelFieldWriter.write(dest, 7, this.n, flags);
        ParcelFieldWriter.write(dest, 8, this.p, flags);
        ParcelFieldWriter.write(dest, 9, this.q, flags);
        ParcelFieldWriter.write(dest, 10, this.r, flags);
        ParcelFieldWriter.end(dest, start);
    }
}

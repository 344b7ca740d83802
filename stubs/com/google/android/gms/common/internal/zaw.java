// Stand-in for an obfuscated Google Play services parcelable (common.internal.zaw): the account the sign-in service works for.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class zaw implements Parcelable {
    public static final Parcelable.Creator<zaw> CREATOR = new MultiTypeParcelCreator(10);

    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public zaw(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.writeInt(dest, 1, this.version);
        ParcelFieldWriter.write(dest, 2, this.account, flags);
        ParcelFieldWriter.writeInt(dest, 3, this.sessionId);
        ParcelFieldWriter.write(dest, 4, this.signInAccount, flags);
        ParcelFieldWriter.end(dest, start);
    }
}

// Stand-in for an obfuscated Google Play services parcelable (common.internal.zaw): the account the sign-in service works for.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class zaw implements Parcelable {
    public static final Parcelable.Creator<zaw> CREATOR = new Parcelable.Creator<zaw>() {
        public zaw createFromParcel(Parcel in) {
            return new zaw(in.readInt(),
                    in.readParcelable(getClass().getClassLoader()),
                    in.readInt(),
                    in.readParcelable(getClass().getClassLoader()));
        }

        public zaw[] newArray(int size) {
            return new zaw[size];
        }
    };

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
        dest.writeInt(this.version);
        dest.writeParcelable(this.account, flags);
        dest.writeInt(this.sessionId);
        dest.writeParcelable(this.signInAccount, flags);
    }
}

// Stand-in for an obfuscated Google Play services parcelable (common.internal.zay): the sign-in service's account accessor and result.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;

public final class zay implements Parcelable {
    public static final Parcelable.Creator<zay> CREATOR = new Parcelable.Creator<zay>() {
        public zay createFromParcel(Parcel in) {
            return new zay(in.readInt(),
                    in.readStrongBinder(),
                    in.readParcelable(getClass().getClassLoader()),
                    in.readInt() != 0,
                    in.readInt() != 0);
        }

        public zay[] newArray(int size) {
            return new zay[size];
        }
    };

    public final int version;
    public final IBinder accountAccessor;
    public final ConnectionResult connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public zay(int version, IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeStrongBinder(this.accountAccessor);
        dest.writeParcelable(this.connectionResult, flags);
        dest.writeInt(this.saveDefaultAccount ? 1 : 0);
        dest.writeInt(this.fromCrossClientAuth ? 1 : 0);
    }
}

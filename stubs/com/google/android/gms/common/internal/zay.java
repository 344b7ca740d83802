// Stand-in for an obfuscated Google Play services parcelable (common.internal.zay): the sign-in service's account accessor and result.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class zay implements Parcelable {
    public static final Parcelable.Creator<zay> CREATOR = new MultiTypeParcelCreator(11);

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
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.writeInt(dest, 1, this.version);
        ParcelFieldWriter.write(dest, 2, this.accountAccessor, flags);
        ParcelFieldWriter.write(dest, 3, this.connectionResult, flags);
        ParcelFieldWriter.writeBoolean(dest, 4, this.saveDefaultAccount);
        ParcelFieldWriter.writeBoolean(dest, 5, this.fromCrossClientAuth);
        ParcelFieldWriter.end(dest, start);
    }
}

// Stand-in for an obfuscated Google Mobile Ads parcelable (internal.ads.zzcbv): an ad request sent to the ad cache.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzcbv implements Parcelable {
    public static final Parcelable.Creator<zzcbv> CREATOR = new Parcelable.Creator<zzcbv>() {
        public zzcbv createFromParcel(Parcel in) {
            return new zzcbv(in.readString(),
                    in.readBundle(getClass().getClassLoader()));
        }

        public zzcbv[] newArray(int size) {
            return new zzcbv[size];
        }
    };

    public final String adUnitId;
    public final Bundle extras;

    public zzcbv(String adUnitId, Bundle extras) {
        this.adUnitId = adUnitId;
        this.extras = extras;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adUnitId);
        dest.writeBundle(this.extras);
    }
}

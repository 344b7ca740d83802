// Stand-in for an obfuscated Google Mobile Ads parcelable (ads.internal.client.zze): an ad error (code, message, domain).
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.AdError;

public final class zze implements Parcelable {
    public static final Parcelable.Creator<zze> CREATOR = new Parcelable.Creator<zze>() {
        public zze createFromParcel(Parcel in) {
            return new zze(in.readInt(),
                    in.readString(),
                    in.readString());
        }

        public zze[] newArray(int size) {
            return new zze[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;

    public zze(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public final AdError c() {
        return new AdError(this.code, this.message, this.domain);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.domain);
    }
}

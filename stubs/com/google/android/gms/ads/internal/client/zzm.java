// Stand-in for an obfuscated Google Mobile Ads parcelable (ads.internal.client.zzm): an ad request's extras.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzm implements Parcelable {
    public static final Parcelable.Creator<zzm> CREATOR = new Parcelable.Creator<zzm>() {
        public zzm createFromParcel(Parcel in) {
            return new zzm(in.readBundle(getClass().getClassLoader()));
        }

        public zzm[] newArray(int size) {
            return new zzm[size];
        }
    };

    public final Bundle extras;

    public zzm(Bundle extras) {
        this.extras = extras;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.extras);
    }
}

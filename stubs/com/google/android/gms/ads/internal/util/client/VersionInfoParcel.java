// Stand-in for Google Mobile Ads' VersionInfoParcel: the SDK version string (b) sent with requests.
package com.google.android.gms.ads.internal.util.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfoParcel implements Parcelable {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new Parcelable.Creator<VersionInfoParcel>() {
        public VersionInfoParcel createFromParcel(Parcel in) {
            return new VersionInfoParcel(in.readString(),
                    in.readInt(),
                    in.readInt());
        }

        public VersionInfoParcel[] newArray(int size) {
            return new VersionInfoParcel[size];
        }
    };

    public final String b;
    public final int buildVersion;
    public final int clientVersion;

    public VersionInfoParcel(String sdkVersion, int buildVersion, int clientVersion) {
        this.b = sdkVersion;
        this.buildVersion = buildVersion;
        this.clientVersion = clientVersion;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.b);
        dest.writeInt(this.buildVersion);
        dest.writeInt(this.clientVersion);
    }
}

// Stand-in for an obfuscated Google Identity parcelable (identity.zbf): a text with a flag.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class zbf implements Parcelable {
    public static final Parcelable.Creator<zbf> CREATOR = new Parcelable.Creator<zbf>() {
        public zbf createFromParcel(Parcel in) {
            return new zbf(in.readString(),
                    in.readInt() != 0);
        }

        public zbf[] newArray(int size) {
            return new zbf[size];
        }
    };

    public final String text;
    public final boolean flag;

    public zbf(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.flag ? 1 : 0);
    }
}

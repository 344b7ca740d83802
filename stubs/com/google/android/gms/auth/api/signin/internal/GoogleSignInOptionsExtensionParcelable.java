// Stand-in for Google Sign-In's GoogleSignInOptionsExtensionParcelable (play-services-auth): one options extension as a Bundle.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInOptionsExtensionParcelable implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new Parcelable.Creator<GoogleSignInOptionsExtensionParcelable>() {
        public GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel in) {
            return new GoogleSignInOptionsExtensionParcelable(in.readInt(),
                    in.readInt(),
                    in.readBundle(getClass().getClassLoader()));
        }

        public GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
            return new GoogleSignInOptionsExtensionParcelable[size];
        }
    };

    public final int version;
    public final int type;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int version, int type, Bundle bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeInt(this.type);
        dest.writeBundle(this.bundle);
    }
}

// Stand-in for Google Sign-In's GoogleSignInOptionsExtensionParcelable (play-services-auth): one options extension as a Bundle.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class GoogleSignInOptionsExtensionParcelable implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new MultiTypeParcelCreator(0);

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
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.writeInt(dest, 1, this.version);
        ParcelFieldWriter.writeInt(dest, 2, this.type);
        ParcelFieldWriter.write(dest, 3, this.bundle, flags);
        ParcelFieldWriter.end(dest, start);
    }
}

// Stand-in for Google Sign-In's SignInConfiguration (play-services-auth): the consumer package and the options of a sign-in activity.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class SignInConfiguration implements Parcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new MultiTypeParcelCreator(18);

    public final String consumerPkgName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPkgName, GoogleSignInOptions options) {
        this.consumerPkgName = consumerPkgName;
        this.options = options;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.write(dest, 2, this.consumerPkgName, flags);
        ParcelFieldWriter.write(dest, 5, this.options, flags);
        ParcelFieldWriter.end(dest, start);
    }
}

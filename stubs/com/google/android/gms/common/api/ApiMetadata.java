// Stand-in for Google Play services' ApiMetadata (play-services-basement): metadata sent with a request.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApiMetadata implements Parcelable {
    public static final Parcelable.Creator<ApiMetadata> CREATOR = new Parcelable.Creator<ApiMetadata>() {
        public ApiMetadata createFromParcel(Parcel in) {
            ApiMetadata metadata = new ApiMetadata(in.readParcelable(ComplianceOptions.class.getClassLoader()), false);
            metadata.e = in.readInt() != 0;
            return metadata;
        }

        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };

    public final ComplianceOptions complianceOptions;
    public boolean e;

    public ApiMetadata(ComplianceOptions complianceOptions, boolean flag) {
        this.complianceOptions = complianceOptions;
        this.e = flag;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.complianceOptions, flags);
        dest.writeInt(this.e ? 1 : 0);
    }
}

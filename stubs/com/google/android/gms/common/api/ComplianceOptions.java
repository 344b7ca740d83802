// Stand-in for Google Play services' ComplianceOptions (play-services-basement): the caller's product
// and data-processing ids sent with a request.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComplianceOptions implements Parcelable {
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new Parcelable.Creator<ComplianceOptions>() {
        public ComplianceOptions createFromParcel(Parcel in) {
            return new ComplianceOptions(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        public ComplianceOptions[] newArray(int size) {
            return new ComplianceOptions[size];
        }
    };

    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.callerProductId);
        dest.writeInt(this.dataOwnerProductId);
        dest.writeInt(this.processingReason);
        dest.writeInt(this.isUserData ? 1 : 0);
    }
}

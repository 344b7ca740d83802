// Stand-in for Google Play services' MethodInvocation (play-services-base): one telemetry record of a service call.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class MethodInvocation implements Parcelable {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new Parcelable.Creator<MethodInvocation>() {
        public MethodInvocation createFromParcel(Parcel in) {
            return new MethodInvocation(in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readLong(),
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt());
        }

        public MethodInvocation[] newArray(int size) {
            return new MethodInvocation[size];
        }
    };

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.methodKey);
        dest.writeInt(this.resultStatusCode);
        dest.writeInt(this.connectionResultStatusCode);
        dest.writeLong(this.startTimeMillis);
        dest.writeLong(this.endTimeMillis);
        dest.writeString(this.callingModuleId);
        dest.writeString(this.callingEntryPoint);
        dest.writeInt(this.serviceId);
        dest.writeInt(this.latencyMillis);
    }
}

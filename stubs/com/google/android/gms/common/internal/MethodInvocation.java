// Stand-in for Google Play services' MethodInvocation (play-services-base): one telemetry record of a service call.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;
import unnamed.ParcelFieldWriter;

public final class MethodInvocation implements Parcelable {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new MultiTypeParcelCreator(9);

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
        int start = ParcelFieldWriter.begin(dest);
        ParcelFieldWriter.writeInt(dest, 1, this.methodKey);
        ParcelFieldWriter.writeInt(dest, 2, this.resultStatusCode);
        ParcelFieldWriter.writeInt(dest, 3, this.connectionResultStatusCode);
        ParcelFieldWriter.writeLong(dest, 4, this.startTimeMillis);
        ParcelFieldWriter.writeLong(dest, 5, this.endTimeMillis);
        ParcelFieldWriter.write(dest, 6, this.callingModuleId, flags);
        ParcelFieldWriter.write(dest, 7, this.callingEntryPoint, flags);
        ParcelFieldWriter.writeInt(dest, 8, this.serviceId);
        ParcelFieldWriter.writeInt(dest, 9, this.latencyMillis);
        ParcelFieldWriter.end(dest, start);
    }
}

// Stand-in for an obfuscated Google measurement parcelable (measurement.internal.zzaf): a value with two timestamps.
package com.google.android.gms.measurement.internal;

public final class zzaf {
    public final int value;
    public final long first;
    public final long second;

    public zzaf(int value, long first, long second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }
}

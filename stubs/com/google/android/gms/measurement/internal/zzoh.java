// Stand-in for an obfuscated Google measurement class (measurement.internal.zzoh): a trigger
// registration (source e at time d).
package com.google.android.gms.measurement.internal;

public final class zzoh {
    public final int e;
    public final long d;

    public zzoh(int source, long timestamp) {
        this.e = source;
        this.d = timestamp;
    }
}

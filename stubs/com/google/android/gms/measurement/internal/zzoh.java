// Stand-in for an obfuscated Google measurement class (measurement.internal.zzoh): a trigger
// registration (source e at time d, of trigger URI b).
package com.google.android.gms.measurement.internal;

public final class zzoh {
    public final int e;
    public final long d;
    public String b;

    public zzoh(int source, long timestamp) {
        this.e = source;
        this.d = timestamp;
    }
}

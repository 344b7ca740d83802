// Stand-in for an obfuscated Google measurement class (measurement.internal.zzbh): one analytics
// event (name b, params d, origin e, two times g and i).
package com.google.android.gms.measurement.internal;

public final class zzbh {
    public final String b;
    public final zzbf d;
    public final String e;
    public final long g;
    public final long i;

    public zzbh(String name, zzbf params, String origin, long first, long second) {
        this.b = name;
        this.d = params;
        this.e = origin;
        this.g = first;
        this.i = second;
    }
}

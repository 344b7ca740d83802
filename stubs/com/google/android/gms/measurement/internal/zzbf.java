// Stand-in for an obfuscated Google measurement class (measurement.internal.zzbf): an event's
// parameters, kept as a Bundle copy (f() hands out a copy).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzbf {
    private final Bundle params;

    public zzbf(Bundle params) {
        this.params = params;
    }

    public final Bundle f() {
        return new Bundle(this.params);
    }
}

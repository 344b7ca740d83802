// Stand-in for an obfuscated Google measurement class (measurement.internal.zzoq): measurement data
// handed to a callback.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzoq {
    public final Bundle data;

    public zzoq(Bundle data) {
        this.data = data;
    }
}

// Stand-in for Google Play services' GoogleApiAvailabilityLight under its shrunk name (common.b): the
// Play services version the app was built against; here Play services always counts as present.
package com.google.android.gms.common;

import android.content.Context;

public class b {
    public static final int a = 12451000;
    public static final b b = new b();

    /**
     * Always 0 (success) in this stub; the real check inspects the installed Play services
     * version.
     */
    public int c(Context context, int minApkVersion) {
        return 0;
    }
}

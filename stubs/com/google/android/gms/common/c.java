// Stand-in for Google Play services' GooglePlayServicesUtilLight under its shrunk name (common.c):
// whether a package that is not usable now may be on its way (an install session or an enabled package).
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

public class c {
    public static boolean zza(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        for (PackageInstaller.SessionInfo session : pm.getPackageInstaller().getAllSessions()) {
            if (packageName.equals(session.getAppPackageName())) {
                return true;
            }
        }
        try {
            return pm.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

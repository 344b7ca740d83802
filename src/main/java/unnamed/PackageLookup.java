/*
 * getPackageInfo with flags 0 fills only the basic fields. A missing package comes back as null
 * rather than as an exception, so callers must check for null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Finds an installed package. */
public final class PackageLookup {
    private PackageLookup() {
    }

    /** The package's info, or null when it is not installed. */
    public static PackageInfo find(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

/*
 * Returns Build.FINGERPRINT, which changes when a different system build is installed.
 */
package unnamed;

import android.os.Build;

/** Identifies the firmware the phone runs, to notice an update. */
public final class DeviceInfo {
    public static String getDmiString() {
        return Build.FINGERPRINT;
    }
}

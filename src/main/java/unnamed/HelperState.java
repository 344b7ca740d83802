/*
 * Holds the last helper report and judges it. helperInfo is non-null when the helper is installed.
 * status is null when the helper did not answer or its answer could not be read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.galsatro.callrecorder.database.Preferences;

/**
 * What the external helper app reported: whether it is installed (helperInfo), whether it answered
 * the state query (status) and which of its checks fail.
 */
public final class HelperState {
    public PackageInfo helperInfo;
    public Status status;

    public static final class Status {
        public boolean accessibilityEnabled;
        public boolean permissionsGranted;
        public boolean batteryOptimizationIgnored;
        public boolean adbRequired;
        public boolean adbGranted;
    }

    /** True when the helper is installed, answered and has no open issue. */
    public boolean isSatisfied(Context context, Preferences preferences) {
        Status s = this.status;
        // ADB counts only when it is required. With adbRequired false the check passes whatever
        // adbGranted is. With adbRequired true and adbGranted false the result is false, even if
        // every other check passes.
        return this.helperInfo != null && s != null && s.accessibilityEnabled && s.permissionsGranted
                && s.batteryOptimizationIgnored && (!s.adbRequired || s.adbGranted);
    }
}

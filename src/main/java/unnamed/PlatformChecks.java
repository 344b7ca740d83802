/*
 * Static SDK-level checks against API 26 and API 30. It also has two static fields that hold a
 * reflected Field and a flag showing whether the lookup was already tried.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android version checks; also the base of ViewUtilsApi19 (androidx.transition's ViewUtilsBase),
 * which keeps View's hidden mViewFlags field here once looked up.
 */
public class PlatformChecks {
    public static Field viewFlagsField;
    /**
     * Kept apart from viewFlagsField, so a lookup that found nothing can be told from one not yet
     * tried.
     */
    public static boolean viewFlagsFieldFetched;

    /** Android 8 (O) or later. */
    public static boolean isModernPlatform() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Android 11 (R) or later. */
    public static boolean isRecentPlatform() {
        return Build.VERSION.SDK_INT >= 30;
    }
}

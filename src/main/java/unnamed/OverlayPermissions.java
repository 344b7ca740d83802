/*
 * Asks the system on each call, so a grant made in the meantime shows at the next check.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps, which the in-call popup needs.
 */
public final class OverlayPermissions {
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}

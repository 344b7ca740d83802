/*
 * Reads night mode from the resource configuration and reads colours from theme attributes, with
 * both colour getters going through resolveColor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import com.puliyal.SquareCircle.R;

/**
 * Theme lookups of the app's screens.
 */
public final class ThemeUtils {

    /** True when the system runs in night mode, which selects the dark app theme. */
    public static boolean isDarkTheme(Context context) {
        // Masking keeps only the night bits of uiMode, so a mode of undefined or no counts as
        // light.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The theme's accent colour, used to tint menu icons. */
    public static int getThemeColor(Activity activity) {
        return resolveColor(activity, R.attr.colorAccent);
    }

    static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // An attribute that points to a colour resource yields that resource's colour; otherwise
        // the raw data is the colour, and an attribute that fails to resolve leaves data at 0.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}

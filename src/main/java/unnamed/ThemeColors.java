/*
 * Resolves the popup menu icon tint from the activity's theme via ThemeUtils.resolveColor, so the
 * tint follows whichever theme is applied.
 */
package unnamed;

import android.app.Activity;

/**
 * Colours taken from the current theme.
 */
public final class ThemeColors {

    /** Tint of the icons in popup menus: the theme's secondary text colour. */
    public static int getIconTint(Activity activity) {
        return ThemeUtils.resolveColor(activity, android.R.attr.textColorSecondary);
    }
}

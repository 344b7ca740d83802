/*
 * Static checks that throw NullPointerException on null input, plus two overlay-permission queries
 * used before showing overlay UI.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Objects;

/** Checks used before acting. */
public final class Preconditions2 {
    public static void check(Object value) {
        // check and checkNotNull behave the same, and neither returns the value.
        Objects.requireNonNull(value);
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    /** Whether this device offers the screen where the draw-over-apps right is granted. */
    public static boolean hasOverlaySettings(Activity activity) {
        // The package: URI points at this app's own entry. resolveActivity returns null when no
        // activity handles the action.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }

    /** Whether the right is granted already, so the overlay tutorial has nothing left to show. */
    public static boolean canDrawOverlays(Activity activity) {
        // Reads the current grant on each call, so a change made in the settings screen shows up
        // on the next check.
        return Settings.canDrawOverlays(activity);
    }
}

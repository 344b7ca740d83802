/*
 * Starts the general settings screen. When no activity handles that intent, the exception is
 * caught and ignored, so the call never fails for that case.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/** Opens the phone's settings, where a more precise settings screen cannot be opened. */
public final class SettingsLauncher {
    public static void openDefault(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // No settings app to open.
        }
    }
}

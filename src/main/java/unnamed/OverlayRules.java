/*
 * True while the overlay permission is missing and false once it is granted; the overlay serves as
 * the Context of the check.
 */
package unnamed;

import android.provider.Settings;

import com.galsatro.callrecorder.ui.activities.tutorial.TutorialOverlay;

/** The overlay tutorial stays shown while the app may not yet draw over other apps. */
public final class OverlayRules {
    public static boolean canShow(TutorialOverlay overlay) {
        return !Settings.canDrawOverlays(overlay);
    }
}

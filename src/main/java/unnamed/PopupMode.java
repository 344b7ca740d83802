/*
 * Two modes, with Overlay used when nothing is stored.
 */
package unnamed;

import com.galsatro.callrecorder.database.Preferences;

/**
 * How a call's recording controls are shown: as an overlay popup over the calling app, or not.
 */
public enum PopupMode {
    Overlay,
    None;

    public static PopupMode fromPreferences(Preferences preferences) {
        try {
            // The stored text must match a constant name exactly. An unknown value such as
            // "overlay" throws and falls back to Overlay.
            return valueOf(preferences.read("popupMode", Overlay.name()));
        } catch (IllegalArgumentException e) {
            return Overlay;
        }
    }
}

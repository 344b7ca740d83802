package androidx.preference;

import android.widget.SeekBar;

/** Reaches SeekBarPreference's package-private state for the app's seek bar listener. */
public final class SeekBarAccess {
    public static boolean updatesContinuously(SeekBarPreference preference) {
        return preference.mUpdatesContinuously;
    }

    public static boolean trackingTouch(SeekBarPreference preference) {
        return preference.mTrackingTouch;
    }

    public static void setTrackingTouch(SeekBarPreference preference, boolean tracking) {
        preference.mTrackingTouch = tracking;
    }

    public static int min(SeekBarPreference preference) {
        return preference.mMin;
    }

    public static int value(SeekBarPreference preference) {
        return preference.mSeekBarValue;
    }

    public static void syncValueInternal(SeekBarPreference preference, SeekBar seekBar) {
        preference.syncValueInternal(seekBar);
    }

    public static void updateLabelValue(SeekBarPreference preference, int value) {
        preference.updateLabelValue(value);
    }
}

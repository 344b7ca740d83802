/*
 * Base of the settings screens: subclasses add their preferences in createPreferences and list
 * their backup rows, whose cells are dropped along with the view. A FloatPickerPreference gets a
 * number picker dialog over fixed steps; any other preference falls back to the library's dialog.
 */
package unnamed;

import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.galsatro.callrecorder.ui.preferences.BackupSystemPreference;
import com.galsatro.callrecorder.ui.preferences.FloatPickerPreference;
import com.puliyal.SquareCircle.R;

import java.util.Collections;
import java.util.List;

/**
 * Base of the settings screens: each one adds its preferences in createPreferences.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    public abstract void createPreferences();

    /** The backup provider rows of the screen; their cells go with the screen's views. */
    public List<BackupSystemPreference> getBackupPreferences() {
        // No backup rows by default; screens that have provider rows override this.
        return Collections.emptyList();
    }

    public Preference preferenceFor(String key) {
        // Returns null when the screen has no preference with that key.
        return findPreference(key);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        createPreferences();
    }

    @Override
    public void onDestroyView() {
        for (BackupSystemPreference preference : getBackupPreferences()) {
            // Nulling the cells stops background progress updates from touching views that no
            // longer exist.
            preference.cell = null;
        }
        super.onDestroyView();
    }

    /** A FloatPickerPreference is edited with a number picker over its steps. */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (!(preference instanceof FloatPickerPreference)) {
            super.onDisplayPreferenceDialog(preference);
            return;
        }
        final FloatPickerPreference floatPreference = (FloatPickerPreference) preference;
        // Example: min 0.5, max 2.0 and step 0.5 give round(3.0) = 3 steps and the labels 0.5,
        // 1.0, 1.5, 2.0. A max below min gives 0 steps and one label.
        final int steps = Math.max(0, Math.round((floatPreference.maxValue - floatPreference.minValue) / floatPreference.stepValue));
        String[] labels = new String[steps + 1];
        for (int i = 0; i <= steps; i++) {
            labels[i] = Float.toString(floatPreference.minValue + i * floatPreference.stepValue);
        }
        final NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(0);
        picker.setMaxValue(steps);
        picker.setDisplayedValues(labels);
        // The current value is rounded to the nearest step and clamped; with the example above,
        // 1.2 gives round(1.4) = 1, shown as 1.0.
        picker.setValue(Math.min(steps, Math.max(0, Math.round((floatPreference.currentValue - floatPreference.minValue) / floatPreference.stepValue))));
        new AlertDialog.Builder(requireContext())
                .setTitle(preference.getTitle())
                .setView(picker)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    float value = floatPreference.minValue + picker.getValue() * floatPreference.stepValue;
                    // The new value is stored only when the preference's change listener accepts
                    // it; Cancel changes nothing.
                    if (floatPreference.callChangeListener(value)) {
                        floatPreference.setValue(value);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }
}

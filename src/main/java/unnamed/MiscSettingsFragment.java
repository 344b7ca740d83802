/*
 * The title is set in onStart rather than once, so it comes back each time the screen becomes
 * visible again.
 */
package unnamed;

import com.puliyal.SquareCircle.R;

/**
 * Other settings: playback near the ear and the PIN lock.
 */
public class MiscSettingsFragment extends BasePreferenceFragment {

    @Override
    public void createPreferences() {
        addPreferencesFromResource(R.xml.prefs_misc);
    }

    @Override
    public void onStart() {
        super.onStart();
        requireActivity().setTitle(R.string.title_misc_settings);
    }
}

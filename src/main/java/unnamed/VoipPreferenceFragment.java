package unnamed;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

/**
 * Settings of the recording of VoIP calls; the speaker and level rows follow the audio source.
 */
public class VoipPreferenceFragment extends BasePreferenceFragment {

    @Override
    public void createPreferences() {
        addPreferencesFromResource(R.xml.prefs_voip);
        Preferences preferences = new Preferences(requireContext());
        TaskRunnable sync = new TaskRunnable(preferences, 11, this);
        findPreference("voipCallsAudioSource").setOnPreferenceChangeListener((preference, value) -> {
            getListView().post(sync);
            return true;
        });
        sync.run();
    }

    @Override
    public void onStart() {
        super.onStart();
        requireActivity().setTitle(R.string.title_voip_settings);
    }
}

/*
 * Builds the VoIP settings screen from XML, then keeps the rows that depend on the audio source in
 * step with it. A change of the source goes to a dispatcher on the main thread, which runs the
 * sync task again. The same task also runs once when the screen is created.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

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
        // Kind 1 posts the sync, so it reads the source once it is stored.
        ChangeCallback change = new DispatchAdapter(new Handler(Looper.getMainLooper()), sync, 1, false);
        findPreference("voipCallsAudioSource").setOnPreferenceChangeListener((preference, value) -> change.apply(value));
        // Runs the sync once now, so the rows match the stored source before any change is made.
        sync.run();
    }

    @Override
    public void onStart() {
        super.onStart();
        requireActivity().setTitle(R.string.title_voip_settings);
    }
}

/*
 * Builds the recording settings screen from prefs_recording, wires change and click listeners to
 * its rows, then runs each sync once so that dependent rows match the stored values when the
 * screen opens. Callee list rows open a CalleeListFragment for their own key, and the VoIP row
 * opens its own settings screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.puliyal.SquareCircle.R;

/**
 * Recording settings: automatic recording and its callee lists, the audio source, the in-call
 * widget and the shake marks. Dependent rows are switched on and off after each change.
 */
public class RecordingPreferencesFragment extends BasePreferenceFragment {
    /**
     * Bound to the main looper, so whatever is posted on it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void createPreferences() {
        addPreferencesFromResource(R.xml.prefs_recording);
        Preferences preferences = new Preferences(requireContext());
        // Kind 1 syncs the rows that depend on automatic recording and kind 0 those that depend on
        // the audio source, matching the rows each is wired to below.
        PreferenceSyncRunnable autorecordSync = new PreferenceSyncRunnable(this, preferences, 1);
        PreferenceSyncRunnable audioSourceSync = new PreferenceSyncRunnable(this, preferences, 0);
        ComponentHolder autorecordChange = new ComponentHolder(this, autorecordSync, 1, false);
        ComponentHolder audioSourceChange = new ComponentHolder(this, audioSourceSync, 0, false);
        // The listener returns what handleResult returns, and androidx Preference stores the new
        // value only when that is true.
        findPreference("autorecord").setOnPreferenceChangeListener((preference, value) -> autorecordChange.handleResult(value));
        findPreference("callsAudioSource").setOnPreferenceChangeListener((preference, value) -> audioSourceChange.handleResult(value));
        // Kind 8 posts the shake-mark sync on this screen's handler once the switch has changed.
        ChangeCallback shakeChange = new DispatchAdapter(new TaskRunnable(preferences, 9, this), new AnimationEndAction(this, null, 8, false), 8, false);
        findPreference("recordingShakeMarkEnabled").setOnPreferenceChangeListener((preference, value) -> shakeChange.apply(value));
        // All three list rows share openCallees, which tells the lists apart by the row's key.
        findPreference("excludedCallees").setOnPreferenceClickListener(this::openCallees);
        findPreference("autorecordCallees").setOnPreferenceClickListener(this::openCallees);
        findPreference("autoStarCallees").setOnPreferenceClickListener(this::openCallees);
        findPreference("voipSettings").setOnPreferenceClickListener(preference -> {
            ((MainActivity) requireActivity()).openFragment(new VoipPreferenceFragment(), true);
            // Returning true marks the click as handled.
            return true;
        });
        // Run once at creation so dependent rows reflect values already saved, not only later
        // changes.
        autorecordSync.run();
        audioSourceSync.run();
        new TaskRunnable(preferences, 9, this).run();
    }

    public boolean openCallees(Preference preference) {
        ((MainActivity) requireActivity()).openFragment(CalleeListFragment.newInstance(preference.getKey()), true);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart rather than at creation, so the title is set each time the screen starts.
        requireActivity().setTitle(R.string.title_record_settings);
    }
}

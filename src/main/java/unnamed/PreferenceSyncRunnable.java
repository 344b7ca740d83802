/*
 * Updates which recording preferences are enabled from the current stored values, in one of two
 * modes. Mode 0 reacts to the calls audio source setting. Any other mode reacts to the autorecord
 * switch and may open the no-auto tutorial.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.recordings.PhoneRecording;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialHowToUseNoAuto;

public final class PreferenceSyncRunnable implements Runnable
{
    public final int mode;
    public final Preferences prefs;
    public final RecordingPreferencesFragment target;
    
    public PreferenceSyncRunnable(final RecordingPreferencesFragment target, final Preferences prefs, final int mode) {
        this.mode = mode;
        this.prefs = prefs;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
        default: {
            // Autorecord defaults to on; when it is on the excluded list is enabled and the
            // autorecord list disabled, and the reverse when it is off.
            final boolean b = this.prefs.read("autorecord", true);
            if (!b) {
                this.target.getContext();
                final int tutorialVersion = TutorialHowToUseNoAuto.version;
                // The tutorial opens only while noAutoTutorialShown reads false, so it opens again
                // on each run with autorecord off until that preference reads true.
                if (!this.prefs.read("noAutoTutorialShown", false)) {
                    final RecordingPreferencesFragment target = this.target;
                    final Activity activity = target.getActivity();
                    activity.startActivity(new Intent(activity, (Class)TutorialHowToUseNoAuto.class));
                }
            }
            this.target.findPreference("excludedCallees").setEnabled(b);
            this.target.findPreference("autorecordCallees").setEnabled(!b);
            return;
        }
        case 0: {
            final String read = this.prefs.read("callsAudioSource", PhoneRecording.kAudioSourcePrefDefaultValue.toString());
            // The speaker option is enabled only when the stored source string is exactly "1".
            this.target.findPreference("useSpeakerForMicAudioSource").setEnabled(read.equals(Integer.toString(1)));
            // The stored value must parse as an integer, or Integer.valueOf throws
            // NumberFormatException.
            final int audioSource = Integer.valueOf(read);
            final String[] audioSourceValues = AudioSourcePreference.ENTRY_VALUES;
            // Example: a source of 257 (0x101) has bit 0x100 set and enables enhancement, while 1
            // does not.
            final boolean z = (audioSource & 0x100) != 0x0;
            this.target.findPreference("callsEnhanceAudioLevel").setEnabled(z);
            // Needs both the 0x100 bit and API level 29 or higher.
            this.target.findPreference("qPhoneForceInCommMode").setEnabled(Build.VERSION.SDK_INT >= 29 && z);
            return;
        }
        }
    }
}

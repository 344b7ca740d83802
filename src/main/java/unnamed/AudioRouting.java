/*
 * A null context gives false rather than an exception. Otherwise the answer is the package
 * manager's FEATURE_AUDIO_OUTPUT flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galsatro.callrecorder.database.Preferences;

/** Whether the recorder can route call audio to the speaker: the device must have a speaker output. */
public final class AudioRouting {
    private AudioRouting() {
    }

    public static boolean isSupported(Context context, Preferences preferences, boolean forVoip) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT);
    }
}

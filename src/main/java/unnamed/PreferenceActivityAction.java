/*
 * Dialog button handler that writes autorecord=false and then starts the no-auto tutorial from the
 * stored activity. onClick does the same for every kind and ignores its dialog and which
 * arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialHowToUseNoAuto;

/** Kind 3: "record manually": automatic recording is turned off and the how-to for it opens. */
public final class PreferenceActivityAction implements DialogInterface.OnClickListener {
    public final Preferences preferences;
    public final Activity activity;
    public final int kind;

    public PreferenceActivityAction(Preferences preferences, Activity activity, int kind, boolean flag) {
        this.preferences = preferences;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The preference is written before the tutorial starts, so the tutorial opens with
        // automatic recording already off.
        this.preferences.write("autorecord", false);
        this.activity.startActivity(new Intent(this.activity, TutorialHowToUseNoAuto.class));
    }
}

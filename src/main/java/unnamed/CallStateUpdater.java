/*
 * Mirrors a call's recording state onto the work's popup, checking the pause toggle only for state
 * 1.
 */
package unnamed;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.overlay.RecordingPopup;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;

/**
 * Shows a call's recording state on the work's popup: the pause toggle is on while the call is
 * to be recorded (a manual call starts recording only after its state is applied).
 */
public final class CallStateUpdater {
    public final ExternalRecordingWork work;
    public final ExternalCall call;
    public final Preferences preferences;

    public CallStateUpdater(ExternalRecordingWork work, ExternalCall call, Preferences preferences) {
        this.work = work;
        this.call = call;
        this.preferences = preferences;
    }

    public void update(int state) {
        final RecordingPopup popup = this.work.popup;
        // With no popup shown, there is nothing to update.
        if (popup != null) {
            // Any state other than 1, such as 0 on error, unchecks the toggle.
            popup.pauseToggle.setChecked(state == 1);
        }
    }
}

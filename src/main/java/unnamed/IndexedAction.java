/*
 * A callback behind a callee's auto-record or auto-star switch. It writes the switch's new state
 * into the matching callee list in preferences, for the recording's type.
 */
package unnamed;

import com.galsatro.callrecorder.database.Preferences;

/**
 * Stores the state picked for one callee of a recording: kind 10 auto-record (with auto-record on,
 * a disabled callee is listed as excluded; otherwise an enabled one is listed), kind 11 auto-star.
 */
public final class IndexedAction implements StateChangeCallback {
    public final RecordMenuHandler handler;
    public final RecordingPlayer recording;
    public final String callee;
    public final int kind;

    public IndexedAction(RecordMenuHandler handler, RecordingPlayer recording, String callee, int kind, boolean marker) {
        this.handler = handler;
        this.recording = recording;
        this.callee = callee;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        Preferences preferences = this.handler.preferences;
        String type = this.recording.recordType;
        // Only kind 11 is tested; every other kind, 10 included, takes the auto-record path.
        if (this.kind == 11) {
            RecordingUtils.setInList(this.handler.activity, preferences, "autoStarCallees", type, this.callee, enabled);
        } else if (preferences.read("autorecord", true)) {
            // This list holds exceptions, so the state is inverted: passing !enabled lists a
            // callee whose switch was turned off.
            RecordingUtils.setInList(this.handler.activity, preferences, "excludedCallees", type, this.callee, !enabled);
        } else {
            RecordingUtils.setInList(this.handler.activity, preferences, "autorecordCallees", type, this.callee, enabled);
        }
    }
}

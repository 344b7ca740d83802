/*
 * An abstract base for the callbacks a record cell makes, each given the RecordingPlayer of the
 * cell concerned; each screen that lists records implements them all in a subclass. The activity
 * and the locationShown flag are fixed at construction, so a screen that cannot show the location
 * dialog passes false once and it stays false for every cell.
 */
package unnamed;

import android.app.Activity;

/**
 * What a record cell asks of the screen that lists it (the recordings list or the map's panel).
 * locationShown: the screen can show a recording's location dialog.
 */
public abstract class ListItemBase {
    public final Activity activity;
    public final boolean locationShown;

    public ListItemBase(Activity activity, boolean locationShown) {
        this.activity = activity;
        this.locationShown = locationShown;
    }

    /** Deletes the recording, after asking. */
    public abstract void onRecordingAction(RecordingPlayer recording);

    public abstract void onRecordingPlaying(RecordingPlayer recording);

    /** The recording's row changed and is drawn again. */
    public abstract void onRecordingRemoved(RecordingPlayer recording);

    /** Changes the recording's callee; the flag tells whether contacts may be read. */
    public abstract void onRecordingFlagChanged(RecordingPlayer recording, boolean flag);

    public abstract void onRecordingLongPressed(RecordingPlayer recording);

    public abstract void onRecordingDeleted(RecordingPlayer recording);

    public abstract void onRecordingShared(RecordingPlayer recording);

    public abstract void showRecordingDetails(RecordingPlayer recording);

    /** Hands the recording to the transcription app. */
    public abstract void onRecordingSelectionChanged(RecordingPlayer recording);
}

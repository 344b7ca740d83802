package unnamed;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.puliyal.SquareCircle.R;

/**
 * The actions of a record cell's menu, for the cell's recording. currentPosition is the playback
 * position a mark is added at or removed from.
 */
public final class RecordMenuHandler {
    public final Activity activity;
    public final Preferences preferences;
    public final CallRecordingActionHandler handler;
    public int currentPosition = 0;
    /** The locate item is offered only where the map can be shown. */
    public boolean showLocation;

    public RecordMenuHandler(Activity activity, CallRecordingActionHandler handler) {
        this.activity = activity;
        this.preferences = new Preferences(activity);
        this.handler = handler;
        this.showLocation = handler.locationShown;
    }

    /** Edits the recording's comment. */
    public void editNote(RecordingPlayer recording) {
        recording.refreshInfo();
        EditText input = new EditText(activity);
        input.setText(recording.comment);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.menu_comment)
                .setView(input)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    String comment = input.getText().toString();
                    recording.comment = comment;
                    recording.recordProperties.setComment(comment);
                    recording.settings.truncate2();
                    RecordPropertiesHelper.save(recording.context, recording.filePath, recording.recordProperties);
                    BackupService.scheduleBackup(recording.context, recording.settings.getMimeType());
                    handler.onRecordingRemoved(recording);
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    public void shareRecording(RecordingPlayer recording, boolean flag) {
        UiUtils.handleRecordings(activity, new RecordingPlayer[]{recording});
    }

    /** Gives the recording another caller number, which renames its file. */
    public void renameRecording(RecordingPlayer recording) {
        handler.onRecordingFlagChanged(recording, false);
    }

    public void moveRecording(RecordingPlayer recording) {
        UiUtils.exportRecording(activity, recording, true, null);
    }

    public void showDetails(RecordingPlayer recording) {
        handler.showRecordingDetails(recording);
    }

    /** Whether calls of this callee are recorded: with auto-record on unless excluded, else if listed. */
    public boolean isAutoRecordEnabled(String type, String callee) {
        if (preferences.read("autorecord", true)) {
            return !RecordingUtils.isInList(activity, preferences, "excludedCallees", null, type, callee);
        }
        return RecordingUtils.isInList(activity, preferences, "autorecordCallees", null, type, callee);
    }

    public void deleteRecording(RecordingPlayer recording) {
        handler.onRecordingAction(recording);
    }

    public void exportRecording(RecordingPlayer recording) {
        UiUtils.exportRecording(activity, recording, false, null);
    }

    /** Backs the recording up now. */
    public void uploadRecording(RecordingPlayer recording) {
        BackupService.scheduleBackup(activity, recording.settings.getMimeType());
    }
}

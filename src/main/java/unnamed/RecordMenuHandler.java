/*
 * Carries out a record cell's menu items on one recording. Comments and the search by callee are
 * handled here, and auto-record lookups read the preferences. Rename, share, details, delete,
 * caller info and transcription are passed on to the CallRecordingActionHandler. The activity must
 * be a FragmentActivity that holds a RecordsFragment, because the callee search casts to both.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.puliyal.SquareCircle.R;

/**
 * The actions of a record cell's menu (MultiRoleAdapter kind 17), for the cell's recording; most
 * are handed to the screen's CallRecordingActionHandler. currentPosition is the playback position
 * a mark is added at or removed from.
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
        // isAutoRecordEnabled reads its settings through this instance.
        this.preferences = new Preferences(activity);
        this.handler = handler;
        // Copied once here, so a later change to the handler's locationShown is not seen by this
        // menu.
        this.showLocation = handler.locationShown;
    }

    /** Edits the recording's comment, which is saved with its properties and backed up. */
    public void editNote(RecordingPlayer recording) {
        // Reloads the recording's info so the dialog starts from its current comment rather than
        // an old one.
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
                    // The file is touched and the properties are saved, and only then is a backup
                    // of the file's relative path scheduled.
                    recording.file.touch();
                    RecordPropertiesHelper.save(recording.context, recording.filePath, recording.recordProperties);
                    BackupService.scheduleBackup(recording.context, recording.file.getRelativePath());
                    // A recording without a bound cell has no holder, so in that case only the
                    // saved properties change.
                    if (recording.uiHolder != null) {
                        CallRecordView.applyComment((CallRecordView) recording.uiHolder.view, comment);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /** Gives the recording another callee, typed or (withContact) picked; its file is renamed. */
    public void renameRecording(RecordingPlayer recording, boolean withContact) {
        // withContact is passed straight through to onRecordingFlagChanged.
        handler.onRecordingFlagChanged(recording, withContact);
    }

    public void shareRecording(RecordingPlayer recording) {
        handler.onRecordingShared(recording);
    }

    /** The location dialog: contact, date, address and map. */
    public void showDetails(RecordingPlayer recording) {
        handler.showRecordingDetails(recording);
    }

    /** Whether calls of this callee are recorded: with auto-record on unless excluded, else if listed. */
    public boolean isAutoRecordEnabled(String type, String callee) {
        // autorecord defaults to on. While it is on, every callee is recorded unless listed in
        // excludedCallees; while it is off, only callees in autorecordCallees are. An empty callee
        // is in no list, so it is recorded only while autorecord is on.
        if (preferences.read("autorecord", true)) {
            return !RecordingUtils.isInList(activity, preferences, "excludedCallees", null, type, callee);
        }
        return RecordingUtils.isInList(activity, preferences, "autorecordCallees", null, type, callee);
    }

    /** Deletes the recording, after asking. */
    public void deleteRecording(RecordingPlayer recording) {
        handler.onRecordingAction(recording);
    }

    /** Searches the list for the recordings of this recording's callee. */
    public void showCallerRecordings(RecordingPlayer recording) {
        recording.refreshInfo();
        // The fragment is looked up by the tag made from its class name, and it must be present
        // for the search to run.
        RecordsFragment records = (RecordsFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(RecordsFragment.class.toString());
        SearchFilter filter = new SearchFilter(recording.title);
        records.applySearchQuery(filter);
        // applySearchQuery keeps the query listener quiet, so the filter is applied here.
        records.model.filterText = filter.query;
        // Reloads the model so the list shows only the recordings that match the new filter text.
        records.model.reload();
    }

    /** Hands the number to the caller-ID app, or opens its page when it is not installed. */
    public void showCallerInfo(RecordingPlayer recording) {
        handler.onRecordingLongPressed(recording);
    }

    /** Hands the recording to the transcription app, or opens its page when it is not installed. */
    public void transcribe(RecordingPlayer recording) {
        handler.onRecordingSelectionChanged(recording);
    }
}

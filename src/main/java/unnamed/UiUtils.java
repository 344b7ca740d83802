/*
 * Works on arrays of RecordingPlayer chosen in the recordings screens. Sharing builds a chooser
 * intent from the recordings' file URIs. Deleting can first confirm in a dialog, then stops
 * playback, deletes the files and their stored properties, and reports the removed items through
 * ComponentHolder. Opening links and checking lists are passed on to MimeTypes and RecordingUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.database.RecordProperties;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;

/**
 * Actions of the recordings screens on one or more recordings: share, delete, links.
 */
public final class UiUtils {

    /** Shares the recordings' audio files with an app the user picks. */
    public static void handleRecordings(Activity activity, RecordingPlayer[] recordings) {
        // An empty array returns here, so no chooser is shown.
        if (recordings.length == 0) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (RecordingPlayer recording : recordings) {
            uris.add(recording.file.getUri());
        }
        Intent intent;
        // One file uses ACTION_SEND with a single stream. Two or more use ACTION_SEND_MULTIPLE
        // with the whole list, so three recordings give a list of three URIs.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("audio/*");
        // Lets the app that receives the intent read the content URIs passed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.menu_share)));
    }

    /**
     * Deletes the recordings and their properties, after asking unless silent, and tells the
     * callback which were removed, or that the user cancelled.
     */
    public static void confirmRecordings(ComponentHolder callback, Activity activity, boolean silent, RecordingPlayer[] recordings) {
        if (silent) {
            deleteRecordings(callback, activity, recordings);
            return;
        }
        // The message shows the count, so three recordings give the delete label followed by "
        // (3)?". The cancel button and a cancelled dialog (back or a touch outside) both report
        // onCancel.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.menu_delete) + " (" + recordings.length + ")?")
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> deleteRecordings(callback, activity, recordings))
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> callback.onCancel())
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }

    /**
     * Only recordings whose file delete succeeds go to removeItems and have their properties
     * deleted. A failed delete leaves that recording out of both.
     */
    static void deleteRecordings(ComponentHolder callback, Context context, RecordingPlayer[] recordings) {
        // Playback of these recordings is stopped before their files are deleted.
        RecordingPlayer.stopAll(context, recordings, false, null);
        ArrayList<RecordProperties> properties = new ArrayList<>();
        ArrayList<RecordingPlayer> removed = new ArrayList<>();
        for (RecordingPlayer recording : recordings) {
            if (recording.file.delete()) {
                removed.add(recording);
                if (recording.recordProperties != null) {
                    properties.add(recording.recordProperties);
                }
            }
        }
        RecordPropertiesHelper.delete(context, properties);
        callback.removeItems(removed.toArray(new RecordingPlayer[0]));
    }

    public static void openLink(Context context, String url) {
        MimeTypes.openUrl(context, url);
    }

    public static boolean isInPreferenceList(Activity activity, Preferences preferences, String listKey, String service,
            String type, String callee) {
        return RecordingUtils.isInList(activity, preferences, listKey, service, type, callee);
    }
}

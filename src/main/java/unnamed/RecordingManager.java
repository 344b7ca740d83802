/*
 * Coordinates a list of RecordingPlayer entries for a records screen: restart cancels and reruns a
 * LoadTask plus a ScanTask, and reload reruns a FilterTask over the current recordings with the
 * filter text, hidden flag, sort mode and saved state. Listeners are held through weak references
 * and told after a reload whether the list is sorted or filtered, whether it is empty after
 * reloading, and whether a task is still busy. Actions on single recordings set a callee by picker
 * or dialog, rename a file and its properties, send numbers or files to companion apps, toggle
 * selection mode and pause playback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.service.recordings.CallRecording;
import com.galsatro.callrecorder.service.recordings.Recording;
import com.galsatro.callrecorder.uafs.CreateFileException;
import com.puliyal.SquareCircle.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/*
 * Keeps the list of recordings, runs the tasks that load and filter it
 * and handles the actions taken on single recordings.
 */
public final class RecordingManager {

    public static String pendingPhoneNumber;
    /** The recording whose callee becomes the number of the contact being picked (request 5053). */
    public static String pendingExportName;

    /**
     * Holds WeakReference objects to RecordingListener instances; updateListeners and
     * notifyLoadingState drop entries whose listener has been collected.
     */
    public final LinkedList listeners = new LinkedList();

    public boolean showHidden = false;
    /**
     * Value 1 counts as the plain ordering; any other value, or a non-null filterText, makes
     * updateListeners report sorting mode.
     */
    public int sortMode = 1;
    public String filterText;
    public final ShareController sharing;
    /**
     * Set only by restart; neither updateListeners nor notifyLoadingState looks at it.
     */
    public LoadTask reloadTask;
    public FilterTask listTask;
    /**
     * While this task is unfinished, reload starts no FilterTask and both listener updates report
     * the list as busy.
     */
    public ScanTask scanTask;

    public RecordingPlayer[] recordings = new RecordingPlayer[0];
    /**
     * updateListeners reports the reloading state only when no task is running and this array is
     * empty.
     */
    public RecordingPlayer[] pendingRecordings = new RecordingPlayer[0];

    public final Activity activity;
    public final RecordsFragment host;
    public final ExpandToggle expandToggle;
    public final RecordingStore recordingStore;

    /**
     * Passed unchanged to each FilterTask that reload creates.
     */
    public Bundle savedState = null;

    public RecordingManager(FragmentActivity activity, RecordsFragment host) {
        this.activity = activity;
        this.host = host;
        this.expandToggle = new ExpandToggle(activity);
        this.recordingStore = new RecordingStore(activity, this.expandToggle);
        this.sharing = new ShareController(activity);
    }

    public final void reload() {
        {
            // A running filter pass is cancelled before a new one may start; any exception from
            // the wait is ignored.
            FilterTask listTask = this.listTask;
            if (listTask != null) {
                listTask.cancel(true);
                try {
                    listTask.wait();
                } catch (Exception e) {
                }
            }
        }
        {
            ScanTask scanTask = this.scanTask;
            // With a scan still running no filter pass is started, yet the listeners below are
            // still updated.
            if (scanTask == null || scanTask.finished) {
                this.listTask = new FilterTask(
                        this,
                        this.recordings,
                        this.filterText,
                        this.showHidden,
                        this.sortMode,
                        this.savedState);
                // The pass works on the snapshot of recordings and settings taken above and runs
                // on the shared thread pool.
                this.listTask.executeOnExecutor(ExecutorHolder.threadPool, new Void[0]);
            }
        }
        // Listeners get the empty-state modes first, then whether loading is still underway.
        updateListeners();
        notifyLoadingState();
    }

    public final void restart() {
        {
            // Both old tasks are cancelled before new ones start, the scan first and then the
            // load; exceptions from the waits are ignored.
            ScanTask scanTask = this.scanTask;
            if (scanTask != null) {
                scanTask.cancel(true);
                try { scanTask.wait(); } catch (Exception e) { }
            }
        }
        {
            LoadTask reloadTask = this.reloadTask;
            if (reloadTask != null) {
                reloadTask.cancel(true);
                try { reloadTask.wait(); } catch (Exception e) { }
            }
        }
        // The new LoadTask gets a fresh results list and a MainLooperHolder and is stored in
        // reloadTask before the ScanTask is built, since the ScanTask receives reloadTask.
        final LoadTask loadTask = new LoadTask();
        loadTask.cancelled = false;
        loadTask.results = new LinkedList<>();
        loadTask.holder = new MainLooperHolder(15);
        this.reloadTask = loadTask;
        loadTask.executeOnExecutor(ExecutorHolder.threadPool, new Void[0]);

        this.scanTask = new ScanTask(this, this.reloadTask);
        this.scanTask.executeOnExecutor(ExecutorHolder.threadPool, new Void[0]);
    }

    /**
     * With contact permission the contact picker chooses the callee; without it the user types a
     * number into a dialog.
     */
    public final void changeCallee(RecordingPlayer r, boolean hasContactPermission) {
        if(hasContactPermission) {
            pendingExportName = r.file.getRelativePath();

            final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            // Started through the host fragment, so the picked contact comes back to it under
            // request code 5053.
            host.startActivityForResult(intent, 5053);
        } else {
            final Activity activity = this.activity;

            final View view = View.inflate(activity, R.layout.dlg_phonenumber, null);
            final EditText number = view.findViewById(R.id.value);
            // refreshInfo is called before title is read, and the title prefills the number field.
            r.refreshInfo();
            number.setText(r.title);

            final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setView(view);
            alert.setTitle(R.string.title_record_callee);
            // The OK handler receives the recording and the text field with action code 4; cancel
            // only closes the dialog.
            alert.setPositiveButton(R.string.btn_ok, new DialogActionListener(this, r, number, 4, false));
            alert.setNegativeButton(R.string.btn_cancel, null);
            alert.show();
        }
    }

    /**
     * Renames a recording's file for a new callee number and moves its properties to the new path;
     * a CreateFileException from creating the output file ends the method with no change.
     */
    public final void renameRecording(String prefix, String phoneNumber)
    {
        final Activity activity = this.activity;

        final DocumentFile recordingFile;
        try {
            recordingFile = MediaUtils.createOutputFile(activity, prefix);
        } catch (CreateFileException e) {
            return;
        }

        // A throwaway player for the created file is used to find a listed entry with the same
        // date and file path; on a match that entry is updated instead and no restart follows.
        final RecordingPlayer temp = new RecordingPlayer(activity, "All", recordingFile, new RecordingCallback(this, 18));

        RecordingPlayer r = temp;
        boolean passToAdapter = true;

        for (RecordingPlayer i : this.recordings) {
            if (i.date.equals(temp.date) && i.filePath.equals(temp.filePath)) {
                r = i;
                passToAdapter = false;
                break;
            }
        }

        // An empty or null number is passed on as is; any other number is normalized before it
        // goes into the name and the properties.
        if(!TextUtils.isEmpty(phoneNumber))
            phoneNumber = PhoneNumberUtils.normalizeNumber(phoneNumber);

        // The entry is collapsed during the rename, and its earlier expanded state is put back
        // once its fields are reloaded.
        final boolean wasExpanded = r.expanded;

        r.setExpanded(false);
        final String oldPath = r.file.getRelativePath();
        final String ext = FileNames.getExtension(r.file.getName(), true);
        // The base name is built from the record type, a base name from the record type and the
        // date in milliseconds, the number and the extension; the extension is then appended to
        // it.
        final String newBaseName = CallRecording.generateBaseFileName(
                r.recordType,
                Recording.generateBaseFileName(r.recordType, r.date.getTime()),
                phoneNumber,
                ext);
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(newBaseName);
        stringBuilder.append(ext);
        final String newFileName = stringBuilder.toString();

        final RecordProperties props = r.recordProperties;
        // The old properties are serialized before they are deleted so the backup job below can
        // still receive them.
        final String oldProps = props.stringify();

        //Delete properties
        RecordPropertiesHelper.delete(r.context, Collections.singletonList(props));

        //Update file name
        final DocumentFile recordFile = r.file;
        // The cached name and relative path are cleared so getRelativePath recomputes them after
        // the rename.
        recordFile.cachedName = null;
        recordFile.cachedRelativePath = null;
        recordFile.renameTo(newFileName);

        props.setCallee(phoneNumber);

        final PathParts docSplit = PathUtils.splitPath(r.file.getRelativePath());
        // The properties key is the parent folder joined with the split name of the renamed file.
        final String docPath = docSplit.parent + File.separator + docSplit.name;

        //Save properties
        final RecordProperties newProps = RecordPropertiesHelper.read(
                r.context, docPath);
        // Properties read for the new path take over the data of the old ones, which now hold the
        // new callee, and are saved under that path.
        newProps.setData(props.getData());
        RecordPropertiesHelper.save(r.context, docPath, newProps);

        // Each derived display field is reset so load and refreshInfo rebuild it from the new path
        // and properties.
        r.nameParts = null;
        r.title = null;
        r.subtitle = null;
        r.photoUri = null;
        r.contactLookup = null;
        r.dateText = null;
        r.duration = 0;
        r.position = 0L;
        r.starred = false;
        r.comment = null;
        r.direction = CallDirection.Unknown;
        r.location = null;
        r.address = null;

        r.load(docSplit.parent, newProps);
        r.refreshInfo();

        // The row title is refreshed only when the entry is bound to a view.
        if(r.uiHolder != null)
            ((CallRecordView)r.uiHolder.view).updateTitle();

        r.setExpanded(wasExpanded);

        final Context context = r.context;
        final String newPath = r.file.getRelativePath();
        // When backup is on, a job with action code 3, the old and new paths and the old
        // properties is queued; a failure to submit is ignored.
        if (BackupService.isEnabled(context)) {
            final BackupRunnable data = new BackupRunnable(3, oldPath, newPath, oldProps);
            try { BackupScheduler.submit(context, data); } catch (Exception e) {}
        }

        // A file not yet in the list makes the whole list reload through restart.
        if (passToAdapter) {
            restart();
        }
    }

    /**
     * The refreshed title is sent as the number; if the caller-info app is not installed, a web
     * page opens instead and nothing else happens.
     */
    public final void showCallerInfo(final RecordingPlayer r) {
        r.refreshInfo();
        final String number = r.title;

        final Context context = this.activity;
        if(MimeTypes.findInstalledPackage(context, "com.galsatro.callerid") == null){
            final String link = "https://apps.example/caller-info";
            MimeTypes.openUrl(context, link);
            return;
        }
        // An empty title sends nothing; the intent targets one package and is started only if it
        // resolves.
        if (!TextUtils.isEmpty(number)) {
            final Intent intent = new Intent("com.galsatro.callerid.SHOW_CALLER_INFO");

            intent.setPackage("com.galsatro.callerid");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("number", number);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (MimeTypes.canResolve(context, intent))
                context.startActivity(intent);
        }
    }

    public final void setSelectionMode(boolean selectionMode) {
        for (RecordingPlayer recording : this.recordings) {
            // Only entries whose flag differs are changed, and their row view is updated only when
            // one is bound.
            if (recording.selectionMode != selectionMode) {
                recording.selectionMode = selectionMode;
                if (recording.uiHolder != null)
                    ((CallRecordView)recording.uiHolder.view).setSelectionMode(selectionMode);
            }
        }
    }

    public final void stopPlayback() {
        for(RecordingPlayer recording : this.recordings) {
            // MediaPlayer calls can throw in some player states, so errors are ignored and the
            // entry's playback flag is then set from isPlaying after the attempt.
            if(recording.isPlaying()) {
                final MediaPlayer mediaPlayer = recording.mediaPlayer;

                if(mediaPlayer != null) {
                    try {
                        if(mediaPlayer.isPlaying())
                            recording.mediaPlayer.pause();
                    } catch(Exception e) {
                    }
                }

                recording.setPlaybackActive(recording.isPlaying());
            }
        }

    }

    /**
     * If the transcription app is not installed, a web page opens instead; an empty array sends
     * nothing.
     */
    public final void transcribe(RecordingPlayer[] recordings) {
        final Context context = this.activity;

        if(MimeTypes.findInstalledPackage(context, "org.b1.quickvox") == null){
            final String link = "https://apps.example/transcription";
            MimeTypes.openUrl(context, link);
            return;
        }

        if (recordings.length != 0) {
            final Intent intent = new Intent("io.cubeapps.directshare");
            intent.setPackage("org.b1.quickvox");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(0x10000001);
            intent.putExtra("action", "transcribe");

            // Each file URI gets a permission grant for the target package before the list goes
            // out as EXTRA_STREAM; nothing is granted if the intent does not resolve.
            if (MimeTypes.canResolve(context, intent)) {
                final ArrayList<Uri> uris = new ArrayList<>();
                for (RecordingPlayer i : recordings) {
                    final Uri uri = i.file.getUri();
                    uris.add(uri);
                    context.grantUriPermission("org.b1.quickvox", uri, 1);
                }

                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                context.startActivity(intent);
            }
        }
    }

    public final void updateListeners() {
        final boolean sortingMode = (this.sortMode != 1 || this.filterText != null);
        final boolean reloadingMode;
        {
            final ScanTask scanTask = this.scanTask;
            // The reloading state is true only when neither the scan nor the filter task is
            // running and pendingRecordings is empty; a running task forces false.
            if (scanTask == null || scanTask.finished) {
                final FilterTask listTask = this.listTask;
                if (listTask == null || listTask.finished) {
                    reloadingMode = (this.pendingRecordings.length == 0);
                } else {
                    reloadingMode = false;
                }
            } else {
                reloadingMode = false;
            }
        }

        // The loop walks a copy so cleared references can be removed from listeners during it.
        for (final Object reference : new LinkedList(this.listeners)) {
            final RecordingListener listener = (RecordingListener) ((WeakReference) reference).get();
            if (listener != null)
                listener.setEmptyState(sortingMode, reloadingMode);
            else
                this.listeners.remove(reference);
        }
    }

    public final void notifyLoadingState() {
        final boolean isLoaded;
        {
            final ScanTask scanTask = this.scanTask;
            // Loading is reported while the scan or the filter task is unfinished; the LoadTask
            // state is not checked.
            if (scanTask == null || scanTask.finished) {
                final FilterTask listTask = this.listTask;
                if (listTask == null || listTask.finished) {
                    isLoaded = true;
                } else {
                    isLoaded = false;
                }
            } else {
                isLoaded = false;
            }
        }

        final boolean isLoading = !isLoaded;

        for (final Object reference : new LinkedList(this.listeners)) {
            final RecordingListener listener = (RecordingListener) ((WeakReference) reference).get();
            if (listener != null) {
                listener.setLoading(isLoading);
            } else {
                this.listeners.remove(reference);
            }
        }
    }
}

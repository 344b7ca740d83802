/*
 * In the background it lists the folder and builds a RecordingPlayer for each plain file, skipping
 * nameless and dot names. Each one goes to the LoadTask's shared list as soon as it is made.
 * Afterwards the LoadTask is told that input has ended and the array is sorted newest first. On
 * the main thread the array is then stored on the manager before reload.
 */
package unnamed;

import android.os.AsyncTask;

import com.galsatro.callrecorder.uafs.CreateFileException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the recording files of the storage's "All" folder, makes a recording of each (newest
 * first) and hands them to the RecordingManager, whose list is then filtered again. The LoadTask
 * gets each recording to read its details meanwhile.
 */
public final class ScanTask extends AsyncTask<Void, Void, RecordingPlayer[]> {
    public final RecordingManager manager;
    public final LoadTask loadTask;
    public boolean finished = false;

    public ScanTask(RecordingManager manager, LoadTask loadTask) {
        this.manager = manager;
        this.loadTask = loadTask;
    }

    @Override
    protected RecordingPlayer[] doInBackground(Void... voids) {
        ArrayList<RecordingPlayer> found = new ArrayList<>();
        try {
            DocumentFile folder = MediaUtils.createOutputFile(manager.activity, "All");
            DocumentFile[] files = folder.listFiles();
            // A null listing counts as empty, and cancellation stops the loop between files.
            for (int i = 0; files != null && i < files.length && !isCancelled(); i++) {
                DocumentFile file = files[i];
                String name = file.getName();
                if (!file.isFile() || name == null || name.startsWith(".")) {
                    continue;
                }
                RecordingPlayer recording = new RecordingPlayer(manager.activity, "All", file, new RecordingCallback(manager, 18));
                found.add(recording);
                // results is shared with the LoadTask, so each add holds its lock, and notifyAll
                // wakes any thread waiting on it for new items.
                synchronized (loadTask.results) {
                    loadTask.results.add(recording);
                    loadTask.results.notifyAll();
                }
            }
        } catch (CreateFileException e) {
            // No storage to read: the list stays empty.
        } finally {
            // Runs in finally, so the LoadTask hears that input has ended even when the folder
            // lookup throws or the scan is cancelled.
            loadTask.finishInput();
        }
        RecordingPlayer[] result = found.toArray(new RecordingPlayer[0]);
        // Descending by date: dates 1 and 3 sort as 3, then 1.
        Arrays.sort(result, (a, b) -> b.date.compareTo(a.date));
        return result;
    }

    @Override
    protected void onPostExecute(RecordingPlayer[] result) {
        finished = true;
        manager.recordings = result;
        manager.reload();
    }
}

/*
 * Runs one manual backup or restore job of a provider. For a backup, the controller feeds local
 * recording paths into the sink, and those paths are merged into the pending map stored under key;
 * mode 2 then uploads that map at once. For a restore, progress arrives through a
 * DelegatingAdapter and is shown on every visible cell of the provider's preferences. Any
 * exception becomes an error string, which onPostExecute reports to the cells; the controller's
 * state is then reset and the queue moves on through BackupTask.
 */
package unnamed;

import com.galsatro.callrecorder.ui.preferences.BackupSystemPreference;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A provider's manual task. Mode 0 marks every local recording as pending under the key (the
 * first run for an account, then the auto backup uploads them); mode 2 does the same and uploads
 * at once ("back up now"); mode 1 restores every backed-up recording into the local "All" folder,
 * reporting progress on the provider's cells.
 */
public class BackupAsyncTask extends BackupTask {
    public final BackupController controller;
    public final String key;
    public final int mode;
    /**
     * The sink fills this list on the background thread, and the same thread reads it afterwards.
     */
    public final ArrayList<String> found = new ArrayList<>();

    public BackupAsyncTask(BackupController controller, String key, int mode) {
        this.controller = controller;
        this.key = key;
        this.mode = mode;
    }

    /** Collects the local recordings until the task is cancelled. */
    public final BackupFileSink sink = new BackupFileSink() {
        @Override
        public boolean isCancelled() {
            // Returning the queue's cancel flag lets backupFiles stop collecting early.
            return BackupAsyncTask.this.cancelled;
        }

        @Override
        public void addFile(String path) {
            BackupAsyncTask.this.found.add(path);
        }
    };

    @Override
    protected void onPreExecute() {
        if (this.mode != 0) {
            // Mode 1 shows state 7 and mode 2 shows state 6; mode 0 runs without changing the
            // shown state.
            this.controller.setState(this.mode == 1 ? 7 : 6);
        }
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            if (this.mode == 1) {
                this.controller.restore(new DelegatingAdapter(this, 0));
                return null;
            }
            this.controller.backupFiles(this.sink);
            // Locking the controller keeps this read-merge-write of the pending map from
            // interleaving with other code that locks the same controller. Example: a stored {a:
            // "{x}"} and found [a, b] give {a: "{x}", b: "{}"}, so existing entries keep their
            // values.
            synchronized (this.controller) {
                final HashMap<String, String> pending = new HashMap<>();
                this.controller.getPreferences().read(this.key, pending);
                for (String path : this.found) {
                    if (!pending.containsKey(path)) {
                        pending.put(path, "{}");
                    }
                }
                this.controller.getPreferences().write(this.key, pending);
            }
            // The upload's result becomes the task result, which onPostExecute treats as an error
            // string when it is not null.
            return this.mode == 2 ? AutoBackupTask.uploadPending(this.controller, this.key, this, true) : null;
        } catch (Exception e) {
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        showProgress(this.controller, values[0]);
    }

    /** A percentage, as an Integer (DelegatingAdapter) or a Long (ProgressListener). */
    public static void showProgress(BackupController controller, Object value) {
        for (Object item : controller.preferences) {
            final BackupSystemPreference preference = (BackupSystemPreference) item;
            if (preference.cell != null) {
                // Number covers both Integer and Long. Cells are null once a settings screen's
                // view is gone, so only visible rows update.
                preference.cell.actionProgress.setProgress(((Number) value).intValue());
            }
        }
    }

    @Override
    protected void onPostExecute(Object error) {
        this.controller.setState(this.controller.getCurrentStatus());
        if (error != null) {
            this.controller.notifyCellsChanged((String) error);
        } else if (this.mode == 0) {
            this.controller.startAutoBackupIfNeeded();
        }
        this.controller.service.scheduleStopCheck();
        // super lets BackupTask start the queue's next task.
        super.onPostExecute(error);
    }
}

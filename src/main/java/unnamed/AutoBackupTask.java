/*
 * onPreExecute puts the controller in state 6, and doInBackground runs uploadPending without a
 * full scan. onPostExecute restores the controller's current state, shows any error and asks the
 * service to check whether it can stop. uploadPending is static and works through the BackupTask
 * it is given, reading its cancelled flag and publishing progress through it. One session covers
 * the whole run and is handed back in a finally block.
 */
package unnamed;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads (or deletes, with "rm") every recording pending under a backup key, removing each from
 * the key's map once the provider has handled it. A failure stops the run and is shown on the
 * provider's cells; what is left stays pending. With "removeLocalAfterBackup" on, a recording that
 * is on the server leaves the phone with its properties once no signed-in provider has it pending.
 */
public class AutoBackupTask extends BackupTask {
    public final BackupController controller;
    public final String key;

    public AutoBackupTask(BackupController controller, String key) {
        this.controller = controller;
        this.key = key;
    }

    /** Returns the error message, or null when every pending file was handled or the run was cancelled. */
    public static String uploadPending(BackupController controller, String key, BackupTask task, boolean fullScan) {
        final HashMap<String, String> pending = new HashMap<>();
        // Copied under the controller's lock, so the loop works on a snapshot while new entries
        // may be stored meanwhile.
        synchronized (controller) {
            controller.getPreferences().read(key, pending);
        }
        // With nothing pending, no session is opened.
        if (pending.isEmpty()) {
            return null;
        }
        try {
            // One session serves all the files, and the pending count is passed along when it is
            // opened.
            final Object session = controller.uploadFile(new BackupRequest(controller, key, task), fullScan, pending.size());
            boolean removed = false;
            try {
                int done = 0;
                // Entries come in HashMap order, so files follow no set order, and a cancel is
                // noticed only between files.
                for (Map.Entry<String, String> entry : pending.entrySet()) {
                    if (task.cancelled) {
                        break;
                    }
                    JSONObject options;
                    try {
                        options = new JSONObject(entry.getValue());
                    } catch (JSONException e) {
                        // An unreadable options string counts as empty options, so rm reads as
                        // false.
                        options = new JSONObject();
                    }
                    final boolean onServer = controller.performBackup(session, fullScan, entry.getKey(), options);
                    synchronized (controller) {
                        final HashMap<String, String> stored = new HashMap<>();
                        controller.getPreferences().read(key, stored);
                        // Kept when it was scheduled again while this run handled it.
                        if (entry.getValue().equals(stored.get(entry.getKey()))) {
                            stored.remove(entry.getKey());
                            controller.getPreferences().write(key, stored);
                        }
                    }
                    // A delete request (rm) never removes the local file, whatever the setting.
                    if (onServer && !options.optBoolean("rm", false) && controller.settings.read("removeLocalAfterBackup", false)) {
                        // Properties are keyed by the path without its extension. The isPending
                        // check below also reads this provider's own map, which holds the entry
                        // again only if it was scheduled anew during this run.
                        final RecordProperties properties = RecordPropertiesHelper.read(controller.service, FileNames.removeExtension(entry.getKey()));
                        // A recording that only-starred keeps off the server stays, as does one a
                        // signed-in provider still has pending.
                        if (controller.shouldBackup(true, properties, true, options) && !isPending(controller.service, entry.getKey())
                                && MediaUtils.createOutputFile(controller.service, entry.getKey()).delete()) {
                            RecordPropertiesHelper.delete(controller.service, Collections.singletonList(properties));
                            removed = true;
                        }
                    }
                    // Example: with 3 files, progress goes 33, 66, 100 by integer division.
                    BackupTask.publishProgressFrom(task, new Object[] { ++done * 100 / pending.size() });
                }
            } finally {
                // Runs on error and on cancel too: the list refreshes once if any file was
                // removed, and the session always goes back to the controller.
                if (removed) {
                    RecordsFragment.sendRefreshBroadcast(controller.service);
                }
                controller.onFileUploaded(session);
            }
            return null;
        } catch (Exception e) {
            // An exception without a message falls back to toString, so a failure never yields
            // null, which would read as success.
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    /** Whether a signed-in provider has the recording (by its path below the storage folder) pending. */
    static boolean isPending(BackupService service, String path) {
        // Null controllers and those with no backup key are skipped, and each map is read under
        // that controller's own lock.
        for (Object item : service.controllers) {
            final BackupController other = (BackupController) item;
            final String otherKey = other != null ? other.getBackupKey() : null;
            if (otherKey != null) {
                final HashMap<String, String> stored = new HashMap<>();
                synchronized (other) {
                    other.getPreferences().read(otherKey, stored);
                }
                if (stored.containsKey(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onPreExecute() {
        this.controller.setState(6);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        BackupAsyncTask.showProgress(this.controller, values[0]);
    }

    @Override
    protected Object doInBackground(Void... voids) {
        return uploadPending(this.controller, this.key, this, false);
    }

    @Override
    protected void onPostExecute(Object error) {
        // Leaves state 6 for whatever the controller reports now, before any error is shown.
        this.controller.setState(this.controller.getCurrentStatus());
        if (error != null) {
            this.controller.notifyCellsChanged((String) error);
        }
        this.controller.service.scheduleStopCheck();
        super.onPostExecute(error);
    }
}

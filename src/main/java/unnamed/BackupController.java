/*
 * Manages one cloud backup provider for the settings screen. Subclasses supply the account, the
 * store of pending-backup lists and the upload, restore and sign-in steps. This class keeps a
 * state code, pushes it to the registered preference cells and runs backup work through a task
 * queue. onAttach, reached from refresh and onAccountLoaded, does three things in order: it
 * recomputes the state from whether the signed-in account has pending entries, queues a first scan
 * for an account it has not seen before, and then calls startAutoBackupIfNeeded. Option flags and
 * the cellular switch live in settings, and pending lists live in getPreferences, keyed by account
 * name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.backup.systems.BackupSystemException;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.uafs.CreateFileException;
import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;
import com.galsatro.callrecorder.ui.preferences.BackupSystemPreference;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BackupController {
    public final Preferences settings;
    /**
     * Holds the registered BackupSystemPreference objects; setState and notifyCellsChanged walk
     * this set to update their cells.
     */
    public final HashSet preferences = new HashSet<>();
    /**
     * Queue whose primary is a LinkedList of BackupTask and whose secondary is a Handler;
     * isRunning and startAutoBackupIfNeeded scan the list directly.
     */
    public final ComponentHolder taskQueue;
    public final BackupService service;
    /**
     * Starts at 1, the same code resetState sets; getCurrentStatus only ever yields 3 or 4.
     */
    public int state = 1;
    public final BackupHost host;

    public BackupController(BackupHost host, BackupService service, Preferences settings){
        ComponentHolder queue = new ComponentHolder(4, false);
        queue.primary = new LinkedList<>();
        // The no-argument Handler binds to the calling thread's Looper, so the controller must be
        // constructed on a thread that has one, such as the main thread.
        queue.secondary = new Handler();
        this.taskQueue = queue;
        this.service = service;
        this.settings = settings;
        this.host = host;
    }

    /**
     * Builds the options passed along with a backup, adding keys only for true flags and a
     * non-null oldProps. For example, (null, true, false) gives {"op":true} and (null, false,
     * false) gives an empty object.
     */
    public static JSONObject buildOptionsJson(String oldProps, boolean op, boolean rm) {
        JSONObject options = new JSONObject();

        try {
            if (op) {
                options.put("op", true);
            }

            if (rm) {
                options.put("rm", true);
            }

            if (oldProps != null) {
                options.put("oldprops", oldProps);
            }
        } catch (JSONException e) {
        }

        // If a put throws, the exception is dropped and the keys added before it are still
        // returned.
        return options;
    }

    /**
     * Always true here; if an override returns false, onAttach still records a new account but
     * queues no first scan.
     */
    public boolean isSupported() {
        return true;
    }

    /**
     * Pending backups are stored per signed-in account, so the key is the account name; null
     * while signed out.
     */
    public String getBackupKey() {
        return this.getAccountName();
    }

    /** The labels of the option flags; flag 0 is separate-by-date, flag 1 only-starred. */
    public String[] getPreferenceKeys() {
        return new String[] { this.service.getString(R.string.text_separate_by_date),
                this.service.getString(R.string.text_only_starred) };
    }

    public abstract Preferences getPreferences();

    /** The labels of the action buttons: 0 backs up now, 1 restores. */
    public String[] getBackupKeys() {
        return new String[] { this.service.getString(R.string.btn_backup_now), this.service.getString(R.string.btn_restore) };
    }

    /** Whether option flag value is on. */
    public boolean canBackup(int value) {
        // Index 0 reads the separate-by-date setting and any other index reads the only-starred
        // setting; both default to false when never written.
        return this.settings.read(value == 0 ? this.getSeparateByDateKey() : this.getOnlyStarredKey(), false);
    }

    public boolean isReady() {
        // Signed in means a non-null account name.
        return this.getAccountName() != null;
    }

    public boolean isRunning() {
        // True while any queued task is unfinished; an empty queue, or one holding only finished
        // tasks, gives false.
        for (Object item : (LinkedList) this.taskQueue.primary) {
            if (!((BackupTask) item).isFinished()) {
                return true;
            }
        }
        return false;
    }

    public abstract String getAccountName();

    public abstract String getSeparateByDateKey();

    public abstract String getOnlyStarredKey();

    public final void setState(int newState){
        // An unchanged value is ignored, so cells only hear about real changes.
        if (this.state != newState) {
            this.state = newState;
            HashSet preferences = this.preferences;
            Iterator iterator = preferences.iterator();

            while (iterator.hasNext()) {
                BackupSystemPreference preference = (BackupSystemPreference) iterator.next();
                // Only preferences that have a cell and are currently shown get the new state; a
                // hidden one keeps its old display until it is updated again.
                if (preference.cell != null) {
                    if (preference.isShown()) {
                        preference.cell.updateState(newState);
                    }
                }
            }

        }
    }

    public final void setStatus(int status) {
        this.setState(status);
    }

    /** Sets option flag value; option flags are premium features. */
    public void onStateChanged(int value, boolean flag) {
        // Without premium access the write is dropped silently, so the flag keeps its previous
        // value.
        if (BillingManager.getInstance(this.service).hasPremiumAccess()) {
            this.settings.write(value == 0 ? this.getSeparateByDateKey() : this.getOnlyStarredKey(), flag);
        }
    }

    public abstract void showSettings(Activity activity, ContextHolder holder);

    public abstract boolean onActivityResult(androidx.fragment.app.FragmentActivity activity, int requestCode, Intent data);

    public abstract void bindActivity(androidx.fragment.app.FragmentActivity activity);

    /** Backs up (or with "rm" deletes) one recording; answers whether the recording is on the server after a backup. */
    public abstract boolean performBackup(Object target, boolean flag, String props, JSONObject options) throws BackupException;

    public abstract Object uploadFile(BackupRequest request, boolean flag, int attempt) throws BackupSystemException;

    public abstract void onFileUploaded(Object result);

    public abstract void restore(DelegatingAdapter progress) throws BackupException;

    public abstract void signOut();

    /** On return to the settings screen: finishes a pending sign-in, then resyncs. */
    public void refresh(Activity activity) {
        // Only a FragmentActivity can finish a pending sign-in through bindActivity; onAttach runs
        // for any activity.
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            this.bindActivity((androidx.fragment.app.FragmentActivity) activity);
        }
        this.onAttach(activity);
    }

    public static void handleActivity(BackupController controller, Activity activity) {
        controller.refresh(activity);
    }

    /**
     * The provider's account is connected: attach as on return to the screen (resync the state,
     * queue the first scan for a new account, start a due auto backup).
     */
    public void onAccountLoaded(Activity activity) {
        this.onAttach(activity);
    }

    public final void refreshState() {
        this.setState(this.getCurrentStatus());
    }

    /** Drops the pending lists of every account of this provider. */
    public final synchronized void clearCache() {
        // The keys are copied first, so the loop does not run over the collection it is removing
        // from.
        for (String key : new ArrayList<>(this.getPreferences().getAllKeys())) {
            this.getPreferences().remove(key);
        }
    }

    /**
     * Whether the recording itself must be uploaded. Only the options flag "op" forces it; with
     * only-starred set an unstarred one is skipped; otherwise it goes up when missing remotely
     * or when force is set.
     */
    public final boolean shouldBackup(boolean existsRemotely, RecordProperties properties, boolean force, JSONObject options) {
        // Example: with no "op", only-starred off, existsRemotely true and force false, the result
        // is false; with existsRemotely false it is true.
        if (options.optBoolean("op", false)) {
            return true;
        }
        if (this.settings.read(this.getOnlyStarredKey(), false) && !properties.isStarred()) {
            return false;
        }
        return !existsRemotely || force;
    }

    public void onAttach(Activity activity) {
        String key = this.getBackupKey();
        // The state is recomputed before the key check, so a signed-out controller also moves to
        // 3, because hasBackupData(null) is false.
        this.setState(this.getCurrentStatus());
        if (key != null) {
            ComponentHolder queue = this.taskQueue;
            // Finished tasks are pruned before any new task is queued.
            queue.removeFinished();
            // A key missing from the store marks an account not seen before. Writing an empty map
            // makes the next attach treat it as known, yet hasBackupData stays false until entries
            // appear.
            if (!this.getPreferences().contains(key)) {
                this.getPreferences().write(key, new HashMap());
                if (this.isSupported()) {
                    // The first-scan task is queued only when the provider reports itself
                    // supported.
                    BackupAsyncTask task = new BackupAsyncTask(this, key, 0);
                    queue.enqueueTask((BackupTask) task);
                }
            }

            this.startAutoBackupIfNeeded();
        }

    }

    // Queues an auto-backup unless an unfinished one is already waiting.
    public final void startAutoBackupIfNeeded() {
        // Auto backup needs three things: premium access, a non-empty pending list for the current
        // account (a null key counts as empty) and an allowed network.
        if (BillingManager.getInstance(this.service).hasPremiumAccess()) {
            String key = this.getBackupKey();
            if (this.hasBackupData(key) && this.isNetworkAllowed()) {
                ComponentHolder queue = this.taskQueue;
                // Only an unfinished AutoBackupTask blocks a new one; finished ones still in the
                // queue do not.
                for (Object item : (LinkedList) queue.primary) {
                    BackupTask task = (BackupTask) item;
                    if (AutoBackupTask.class.isInstance(task) && !task.isFinished()) {
                        return;
                    }
                }

                queue.enqueueTask(new AutoBackupTask(this, key));
            }
        }
    }

    public final boolean isNetworkAllowed() {
        // With cellular auto backup enabled, any connection passes. Otherwise the active network
        // must be of type 1, ConnectivityManager.TYPE_WIFI, and no active network gives false.
        if (!this.settings.read("enableCellularAutoBackup", false)) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.service.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || activeNetworkInfo.getType() != 1) {
                return false;
            }
        }

        return true;
    }

    public final void resetState() {
        // Prunes finished tasks and returns the state to 1, notifying cells if the state was
        // different.
        this.taskQueue.removeFinished();
        this.setState(1);
    }

    public final boolean hasBackupData(String key) {
        // Locks on the controller, the same monitor used by clearCache and broadcastUpdate, so
        // reading a list does not interleave with clearing or updating it.
        synchronized (this) {
            if (key != null) {
                HashMap<String, String> values = new HashMap<>();
                // The store fills the map with the account's entries. An account never written, or
                // written as the empty map from onAttach, leaves the map empty and gives false.
                this.getPreferences().read(key, values);
                return !values.isEmpty();
            }
        }

        return false;
    }

    public final int getCurrentStatus() {
        String key = this.getBackupKey();
        int status;
        if (this.hasBackupData(key)) {
            // 4 when the current account has pending entries, 3 otherwise, including when signed
            // out.
            status = 4;
        } else {
            status = 3;
        }

        return status;
    }

    public final void notifyCellsChanged(String message) {
        HashSet preferences = this.preferences;
        Iterator iterator = preferences.iterator();

        while(iterator.hasNext()) {
            BackupSystemPreference preference = (BackupSystemPreference)iterator.next();
            // Unlike setState, every preference that has a cell gets the message, whether shown or
            // not.
            if (preference.cell != null) {
                BackupSystemCell cell = preference.cell;
                cell.showError(message);
            }
        }

    }

    public final synchronized void broadcastUpdate(String key, String props, JSONObject options) {
        // One action carries props and options to each account key it is applied to.
        KeyedAction action = new KeyedAction(3, this, props, options);
        // A null key applies the update to every stored account; otherwise only that account is
        // updated.
        if (key == null) {
            for (String storedKey : this.getPreferences().getAllKeys()) {
                action.apply(storedKey);
            }
        } else {
            action.apply(key);
        }
    }

    public final void backupFiles(BackupFileSink sink) throws BackupSystemException {
        try {
            // Walks the files of the "All" output folder; a failure to create that folder surfaces
            // as BackupSystemException with the original message appended.
            for (DocumentFile file : MediaUtils.createOutputFile(this.service, "All").listFiles()) {
                // Cancellation is checked before each file, so the sink keeps the files added
                // before the cancel.
                if (sink.isCancelled()) {
                    return;
                }

                // Names starting with a dot are skipped. The sink receives each file's path below
                // the storage folder.
                if (file.isFile() && file.getName() != null && !file.getName().startsWith(".")) {
                    sink.addFile(file.getRelativePath());
                }
            }
        } catch (CreateFileException e) {
            throw new BackupSystemException("BackupSystemException: " + e.getMessage());
        }
    }
}

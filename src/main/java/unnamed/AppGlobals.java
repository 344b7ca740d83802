/*
 * The Application subclass publishes its context in a static field in onCreate, then reads the
 * cleanup age from preferences and starts the cleanup. The cleanup deletes each old file first,
 * and only then its stored properties and, when backup is on, queues a backup-side removal.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.uafs.CreateFileException;

import java.util.Collections;

/**
 * The application: keeps its context for code that has no other at hand, and removes the old
 * recordings at start.
 */
public class AppGlobals extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The setting is stored as a string, and its default "0" leaves the cleanup off.
        removeOldRecordings(this, Integer.parseInt(new Preferences(this).read("autoCleanupTimeOut", "0")));
    }

    /**
     * "Remove old recordings": off the main thread, deletes the recordings in "All" last changed
     * more than days ago (0: never) with their properties, and queues the removal of their backups.
     */
    public static void removeOldRecordings(Context context, int days) {
        if (days <= 0) {
            return;
        }
        ExecutorHolder.backgroundExecutor.execute(() -> {
            try {
                for (DocumentFile file : MediaUtils.createOutputFile(context, "All").listFiles()) {
                    final String path = file.getRelativePath();
                    // Example: days 30 gives a cut-off of now minus 2,592,000,000 ms. Dot files,
                    // folders and files whose delete fails are left in place.
                    if (file.isFile() && !file.getName().startsWith(".") && file.lastModified() < System.currentTimeMillis() - days * 86400000L && file.delete()) {
                        RecordPropertiesHelper.delete(context, Collections.singletonList(RecordPropertiesHelper.read(context, FileNames.removeExtension(path))));
                        if (BackupService.isEnabled(context)) {
                            BackupScheduler.submit(context, new BackupRunnable(3, path, null, null));
                        }
                    }
                }
            } catch (CreateFileException e) {
            }
            // Sent even when the folder could not be opened, so the list refreshes either way.
            RecordsFragment.sendRefreshBroadcast(context);
        });
    }
}

/*
 * Enqueues MigrationToDocumentsWork with the current uri as "from" and the target as "to", using
 * an empty string for null. migrate() stores the application context and this input in static
 * fields. continueMigration() reuses those fields, so it does nothing until migrate() has run once
 * in the process. The static fields are shared by every instance, so the latest migrate() call
 * decides what later continuations run.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galsatro.callrecorder.uafs.MigrationToDocumentsWork;

/**
 * Moves the recordings to another storage location (a SAF tree, or the local folder for null)
 * with MigrationToDocumentsWork; uri is the location in use before. migrating is set while a
 * migration runs.
 */
public final class StorageMigrationHelper {
    /**
     * Volatile so a write on one thread is seen by readers on any other thread.
     */
    public static volatile boolean migrating = false;
    public static Context lastContext;
    public static Data lastInput;

    public final int kind;
    public Uri uri;
    public MigrationCallback callback;

    public StorageMigrationHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    public void migrate(Context context, Uri target) {
        // The application context is stored rather than the caller's context, because the field is
        // static and outlives any single screen.
        lastContext = context.getApplicationContext();
        lastInput = new Data.Builder().putString("from", this.uri != null ? this.uri.toString() : "")
                .putString("to", target != null ? target.toString() : "").build();
        // Set before enqueueing so readers of the flag see the migration as started at once.
        migrating = true;
        continueMigration();
        callback.follow(context);
    }

    /** Runs the last migration again unless it is still running; it goes on where it stopped. */
    public void continueMigration() {
        // Without a prior migrate() there is no input to reuse, so nothing is enqueued.
        if (lastContext == null) {
            return;
        }
        migrating = true;
        // With KEEP under the fixed name, an enqueue while that work is still unfinished is
        // dropped, and the earlier work keeps its own input.
        WorkManager.getInstance(lastContext).enqueueUniqueWork("migrationToDocuments", ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(MigrationToDocumentsWork.class).setInputData(lastInput).build());
    }
}

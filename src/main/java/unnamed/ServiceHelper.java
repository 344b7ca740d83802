/*
 * Submits the given request to BackupScheduler, and submits a new BackupRunnable of kind 7 instead
 * when the caller passes null.
 */
package unnamed;

import android.content.Context;

/**
 * Has the backup service run request, or, for null, start the auto backups that are due.
 */
public final class ServiceHelper {
    public static void update(Context context, BackupRunnable request) {
        BackupScheduler.submit(context, request != null ? request : new BackupRunnable(7, null, null, null));
    }
}

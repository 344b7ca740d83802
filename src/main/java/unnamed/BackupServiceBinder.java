/*
 * Returned from binding, so a client in the same process can reach the service object directly; a
 * plain Binder like this gives nothing usable across processes.
 */
package unnamed;

import android.os.Binder;

import com.galsatro.callrecorder.backup.BackupService;

/**
 * Hands the bound backup service itself to clients in this process.
 */
public final class BackupServiceBinder extends Binder {
    public final BackupService service;

    public BackupServiceBinder(BackupService service) {
        this.service = service;
    }
}

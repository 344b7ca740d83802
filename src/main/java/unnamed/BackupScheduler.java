/*
 * Collects backup requests from any thread into a shared static list and starts the backup service
 * each time; each scheduler instance keeps its own items list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.galsatro.callrecorder.backup.BackupService;

import java.util.ArrayList;

/**
 * The backup service's request queue. submit adds a request and starts the service, which takes
 * the submitted requests into items and runs them in order.
 */
public final class BackupScheduler {
    public static final ArrayList<BackupRunnable> submitted = new ArrayList<>();

    public final ArrayList<BackupRunnable> items = new ArrayList<>();

    public static void submit(Context context, BackupRunnable request) {
        // submitted is static and shared by callers on any thread, so each add is locked on the
        // list.
        synchronized (submitted) {
            submitted.add(request);
        }
        // When the service is already running, this only delivers another start command. A
        // foreground start obliges the service to call startForeground soon.
        ContextCompat.startForegroundService(context, new Intent(context, BackupService.class));
    }
}

// Stand-in for Firebase Crashlytics' controller: its worker and report sender. Without reports kept
// from earlier runs, sending the pending ones succeeds at once.
package unnamed;

import com.google.android.gms.tasks.Task;

public final class CrashController {
    public final CrashWorker backgroundWorker = new CrashWorker();
    public final ReportCoordinator reportCoordinator = new ReportCoordinator();

    public Task<Void> sendPendingReports() {
        return TaskUtils.forResult(null);
    }
}

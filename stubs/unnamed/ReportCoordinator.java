// Stand-in for Firebase Crashlytics' report sender. The stand-in keeps no crash reports on disk, so
// there is never anything to send and the task succeeds at once.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ReportCoordinator {
    public Task<Void> sendReports(String appQualitySessionId, Executor executor) {
        return TaskUtils.forResult(null);
    }
}

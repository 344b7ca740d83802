// Stand-in for Firebase Crashlytics' background worker: one thread runs its work in order.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashWorker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}

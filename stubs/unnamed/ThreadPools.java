// Stand-in for the Google Mobile Ads SDK's thread pools (play-services-ads).
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class ThreadPools {
    public static final Executor backgroundExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
}

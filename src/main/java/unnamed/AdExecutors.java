/*
 * Wraps another executor so the ads code can run tasks on it.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** The Mobile Ads SDK's executors. */
public final class AdExecutors implements Executor {
    /**
     * A shared executor that runs tasks on AsyncTask's thread pool.
     */
    public static final AdExecutors background = new AdExecutors(AsyncTask.THREAD_POOL_EXECUTOR);

    public final Executor delegate;

    public AdExecutors(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        // Passes the task on unchanged; all queuing and threading belong to the delegate.
        this.delegate.execute(task);
    }
}

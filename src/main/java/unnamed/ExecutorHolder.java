/*
 * Shares AsyncTask's pool under four names, plus a separate single-thread executor created when
 * the class loads.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors.
 */
public final class ExecutorHolder {
    /** The shared pool for loading, scanning and backup work. */
    public static final Executor threadPool = AsyncTask.THREAD_POOL_EXECUTOR;
    /**
     * These aliases are the same object as threadPool, so work sent to any of them competes for
     * the same threads.
     */
    public static final Executor backgroundExecutor = threadPool;
    public static final Executor pool = threadPool;
    public static final Executor defaultExecutor = threadPool;
    /** One thread, so playback steps (start, route, release) run in order. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}

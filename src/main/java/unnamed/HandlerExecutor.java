/*
 * Implements the architecture-components task executor. Disk work runs on a pool of four threads.
 * Main-thread posts go through one handler on the main looper, created on first use. isMainThread
 * compares the current thread with the main looper's thread.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends androidx.arch.core.executor.TaskExecutor {
    /**
     * Volatile so the double-checked creation in postToMainThread publishes a fully built handler
     * to other threads.
     */
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new PoolThreadFactory(0));

    // Creates an asynchronous handler; below API 28 through the hidden constructor, falling back to a plain one.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.create(looper);
        }
        try {
            // The hidden three-argument constructor with true requests asynchronous messages; if
            // reflection cannot reach it, a plain handler is used instead.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // If the constructor itself throws, the fallback is also a plain synchronous handler.
            return new Handler(looper);
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // The first check avoids locking once the handler exists; the second, under the lock,
        // stops two threads from each creating one.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

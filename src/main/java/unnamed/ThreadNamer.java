/*
 * Each call builds one unstarted thread, numbers it from the AtomicInteger held in the executor's
 * delegate field and stores it in lastTask, overwriting the one held before.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the worker thread of a SerialTaskExecutor in mode 1 (kind 1), numbered by the executor's counter,
 * and remembers it in the executor so that work sent from that thread runs at once.
 */
public final class ThreadNamer implements ThreadFactory {
    public final SerialTaskExecutor owner;
    public final int kind;

    public ThreadNamer(SerialTaskExecutor owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement returns the value before the increment, so a counter at 1 names the
        // thread SerialTaskExecutor #1 and leaves 2 for the next thread.
        Thread thread = new Thread(runnable, "SerialTaskExecutor #" + ((AtomicInteger) this.owner.delegate).getAndIncrement());
        // The weak reference lets a thread that has ended be collected.
        this.owner.lastTask = new WeakReference<>(thread);
        return thread;
    }
}

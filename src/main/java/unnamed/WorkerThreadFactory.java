/*
 * Creates pool threads; the count belongs to each factory instance, so two factories both start at
 * worker-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names pool threads "worker-n" and makes them daemon threads when asked to. */
public final class WorkerThreadFactory implements ThreadFactory {
    private final boolean daemon;
    /**
     * getAndIncrement is atomic, so threads created at the same time by different callers never
     * share a number.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    public WorkerThreadFactory(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "worker-" + this.count.getAndIncrement());
        thread.setDaemon(this.daemon);
        return thread;
    }
}

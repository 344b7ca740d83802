/*
 * Each factory numbers its own threads, and getAndIncrement keeps the names unique across
 * concurrent calls.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Threads of HandlerExecutor's disk-IO pool (kind 0), named "arch_disk_io_n" from 0 up. */
public final class PoolThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger threadId = new AtomicInteger(0);

    public PoolThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // The first thread is "arch_disk_io_0" and the next "arch_disk_io_1". The thread is
        // returned unstarted, with settings inherited from the creating thread.
        thread.setName("arch_disk_io_" + this.threadId.getAndIncrement());
        return thread;
    }
}

/*
 * One shared, thread-safe, unbounded raw queue. It accepts any object and enforces no element
 * type.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Flogger backends on Android made before logging was configured, waiting for their configuration. */
public final class PendingBackends {
    public static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
}

/*
 * Three volatile fields, so one thread's write is visible to others that read them without a lock.
 */
package unnamed;

/**
 * State of a future: its result (or a marker), the listeners to run and the threads waiting for it.
 */
public abstract class FutureCore {
    public volatile Object value;
    public volatile ExecutorTask listener;
    public volatile WaiterNode waiters;
}

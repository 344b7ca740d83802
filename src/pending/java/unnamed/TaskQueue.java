package unnamed;

/**
 * A queue of requests that can be sent in batches, cancelled by id, and asked whether it is
 * active.
 */
public interface TaskQueue {
    void sendRequests(QueuedRequest... requests);

    void cancel(String id);

    boolean isActive();
}

package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * A contract for a component that accepts WorkSpec requests, cancels by id and reports whether it
 * is active.
 */
public interface TaskQueue {
    void sendRequests(WorkSpec... requests);

    void cancel(String id);

    boolean isActive();
}

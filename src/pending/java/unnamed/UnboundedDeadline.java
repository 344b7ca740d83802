package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Never expires: both setters return this unchanged, and throwIfReached never throws.
 */
public final class UnboundedDeadline extends DeadlineBase {
    @Override
    public final DeadlineBase deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final DeadlineBase timeout(long timeout, TimeUnit timeUnit) {
        return this;
    }
}

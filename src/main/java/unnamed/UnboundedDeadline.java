/*
 * An okio Timeout that ignores every deadline and timeout setting and whose check never throws, so
 * it never signals that time has run out.
 */
package unnamed;

import okio.Timeout;

import java.util.concurrent.TimeUnit;

public final class UnboundedDeadline extends Timeout {
    @Override
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    /**
     * Returns itself unchanged, so the requested timeout is dropped.
     */
    @Override
    public final Timeout timeout(long timeout, TimeUnit timeUnit) {
        return this;
    }
}

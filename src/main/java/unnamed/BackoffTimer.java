/*
 * Computes retry delays that grow exponentially with jitter. scheduleNext draws a delay around
 * currentDelay, sets nextRetryTime from the system clock, then doubles currentDelay up to maxDelay
 * and counts the attempt. reset restores the starting state. shouldRetry turns true only after
 * enough attempts at the capped delay, and every method reads or writes its state under the
 * instance lock.
 */
package unnamed;

import java.util.Random;

public final class BackoffTimer {

    public final long initialDelay;
    public final long maxDelay;
    public final ClockSource clock;
    public final RetryLogger logger;
    public long currentDelay;
    public long minCount = 5;
    public long attemptCount;
    public long nextRetryTime = 0;
    public final Random random = new Random();

    public BackoffTimer(long initialDelay, long maxDelay, ClockSource clock, RetryLogger logger) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.logger = logger;
        this.attemptCount = 0;
        this.clock = clock;
        reset();
    }

    public final synchronized void reset() {
        this.currentDelay = this.initialDelay;
        this.attemptCount = 0;
        this.nextRetryTime = 0;
    }

    // Current delay with up to 20% random jitter in either direction.
    public final synchronized long nextDelay() {
        double l = this.currentDelay;
        double delta = 0.2 * l;
        long min = (long) (l - delta);
        long max = (long) (l + delta);

        // With currentDelay 1000, min is 800 and max is 1200; nextDouble is below 1, so the result
        // always falls in 800..1200.
        return min + (long) (this.random.nextDouble() * (max - min + 1));
    }

    public final synchronized void scheduleNext() {
        long delay = nextDelay();
        // This throws NullPointerException when clock is null; the time itself is read from
        // System.currentTimeMillis.
        this.clock.getClass();
        this.nextRetryTime = System.currentTimeMillis() + delay;
        // Doubling happens after the delay is drawn, so 1000 with a cap of 5000 becomes 2000, then
        // 4000, then stays at 5000.
        this.currentDelay = Math.min((long) ((double) this.currentDelay + this.currentDelay), this.maxDelay);
        this.attemptCount++;
        if (((Boolean) FlagRegistry.instance.flags.get(Flags.backoffLogging)).booleanValue()) {
            this.logger.logBackoff(System.currentTimeMillis(), this.attemptCount, this.currentDelay, this.minCount, this.maxDelay);
        }
    }

    public final boolean shouldRetry() {
        synchronized (this) {
            if (((Integer) FlagRegistry.instance.flags.get(Flags.backoffMinAttempts)).intValue() < 0) {
                return false;
            }

            // Both conditions must hold. With minCount 5 and a flag of 3, attemptCount must reach
            // 6 and the delay must be capped.
            return this.attemptCount > Math.max(this.minCount, (long)((Integer) FlagRegistry.instance.flags.get(Flags.backoffMinAttempts)).intValue()) && this.currentDelay >= this.maxDelay;
        }
    }
}

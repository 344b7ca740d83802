// Stand-in for Google Mobile Ads' timed runner: its step, the delay (in milliseconds) the load or show
// delay flag gives, and the scheduler it runs on.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class TimedRunner {
    public final Timer timer;
    public final long delay;
    public final ScheduledExecutorService executor;

    public TimedRunner(Timer timer, long delay, ScheduledExecutorService executor) {
        this.timer = timer;
        this.delay = delay;
        this.executor = executor;
    }
}

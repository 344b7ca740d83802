// Stand-in for Firebase's delegating scheduled executor's resolver: schedules a task that completes the
// given completer.
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface SchedulableTask {
    ScheduledFuture schedule(TaskContext context);
}

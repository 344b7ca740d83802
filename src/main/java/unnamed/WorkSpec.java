/*
 * A snapshot of a work spec row. It fills the fields inherited from WorkInfoPojo (id, state,
 * output, run attempts, tags, progress) and adds its own scheduling fields: delays, interval and
 * flex, constraints, backoff, enqueue time, period count, generation, schedule override and stop
 * reason.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

/** A work spec row read back with its constraints, tags and progress; toWorkInfo() gives its WorkInfo. */
public final class WorkSpec extends androidx.work.impl.model.WorkSpec.WorkInfoPojo {
    /**
     * The timing values are stored exactly as given, with no range or unit checks.
     */
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final Constraints constraints;
    public final BackoffPolicy backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    /**
     * periodCount and generation are counters copied unchanged from the row.
     */
    public final int periodCount;
    public final int generation;
    public final long nextScheduleTimeOverride;
    public final int stopReason;

    public WorkSpec(String id, WorkInfo.State state, Data output, long initialDelay, long intervalDuration, long flexDuration, Constraints constraints, int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, List<String> tags, List<Data> progress) {
        // The first six assignments fill fields declared by WorkInfoPojo, and the rest set this
        // class's own final fields.
        this.id = id;
        this.state = state;
        this.output = output;
        this.runAttemptCount = runAttemptCount;
        this.tags = tags;
        this.progress = progress;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
    }
}

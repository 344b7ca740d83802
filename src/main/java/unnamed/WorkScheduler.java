package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** The executor a work launcher runs its start and stop tasks on (WorkManager's TaskExecutor). */
public interface WorkScheduler extends TaskExecutor {
}

/*
 * Subclass that passes the context, configuration, executor, database and schedulers straight to
 * Processor and adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.List;

/** Starts and stops the work runs of a work launcher (WorkManager's Processor). */
public class EntryProcessor extends Processor {
    public EntryProcessor(Context context, Configuration configuration, TaskExecutor executor, WorkDatabase database, List<Scheduler> schedulers) {
        super(context, configuration, executor, database, schedulers);
    }
}

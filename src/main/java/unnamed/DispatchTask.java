/*
 * run casts the launcher's primary object to EntryProcessor and starts the record's work spec id
 * with the stored extras. A launcher whose primary object is another type fails with
 * ClassCastException. All four fields are fixed at construction.
 */
package unnamed;

import androidx.work.WorkerParameters;

/** Kind 15: starts a work run on the launcher's processor with its runtime extras (WorkManager's StartWorkRunnable). */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final DispatchAdapter launcher;
    public final EntryRecord record;
    public final WorkerParameters.RuntimeExtras extras;

    public DispatchTask(int kind, DispatchAdapter launcher, EntryRecord record, WorkerParameters.RuntimeExtras extras) {
        this.kind = kind;
        this.launcher = launcher;
        this.record = record;
        this.extras = extras;
    }

    @Override
    public void run() {
        ((EntryProcessor) this.launcher.primary).startWork(this.record.key.workSpecId, this.extras);
    }
}

/*
 * Runnable that stops one work item by its workSpecId on the given processor. stopInForeground
 * chooses between the foreground stop and the plain stop.
 */
package unnamed;

/** Stops a work run on the processor (WorkManager's StopWorkRunnable); the reason is kept for the log. */
public final class ProcessTask implements Runnable {
    public final EntryProcessor processor;
    public final EntryRecord record;
    public final boolean stopInForeground;
    public final int reason;

    public ProcessTask(EntryProcessor processor, EntryRecord record, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.record = record;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        // Only the id reaches the processor; reason is not passed on.
        String id = this.record.key.workSpecId;
        if (this.stopInForeground) {
            this.processor.stopForegroundWork(id);
        } else {
            this.processor.stopWork(id);
        }
    }
}

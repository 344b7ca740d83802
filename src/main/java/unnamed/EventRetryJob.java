/*
 * One class holds two unrelated jobs, chosen by kind. An object from the first constructor (kind
 * 2) is a retry pass. execute() raises the attempt count of the given events and records
 * per-transport drops for rows with at least 16 attempts. It then deletes those rows and asks the
 * store for another run after the delay. An object from the second constructor hands a Runnable
 * (kind 0) or a Callable to the holder's executor in schedule(). The four generic fields hold
 * different types per kind, so execute() fits only first-constructor objects and schedule() only
 * second-constructor ones.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryJob implements SchedulableTask, Executable {
    /**
     * 2 marks a retry job; in schedule() 0 picks the Runnable branch and any other value the
     * Callable branch.
     */
    public final int kind;
    public final Object owner;
    public final Object items;
    public final Object extra;
    public final long delay;

    public EventRetryJob(EventUploader bundle, Iterable eventIds, RetryPolicy policy, long delayMs) {
        this.kind = 2;
        this.owner = bundle;
        this.items = eventIds;
        this.extra = policy;
        this.delay = delayMs;
    }

    /**
     * Schedules a Runnable (kind 0) or a Callable after the given delay.
     */
    public EventRetryJob(SchedulerHolder holder, Object task, long delay, TimeUnit unit, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.items = task;
        this.delay = delay;
        this.extra = unit;
    }

    @Override
    public ScheduledFuture schedule(TaskContext context) {
        switch (kind) {
            case 0: {
                SchedulerHolder holder = (SchedulerHolder) owner;
                Runnable action = (Runnable) items;
                TimeUnit unit = (TimeUnit) extra;
                return holder.executor.schedule(
                        new DelegatedRunnable(holder, action, context, 1), delay, unit);
            }
            // Every kind other than 0 treats items as a Callable and extra as its TimeUnit.
            default: {
                SchedulerHolder holder = (SchedulerHolder) owner;
                Callable callable = (Callable) items;
                TimeUnit unit = (TimeUnit) extra;
                return holder.executor.schedule(
                        new CallableTask(0, holder, callable, context), delay, unit);
            }
        }
    }

    @Override
    public Object execute() {
        final EventUploader bundle = (EventUploader) owner;
        final Iterable eventIds = (Iterable) items;
        final RetryPolicy policy = (RetryPolicy) extra;
        final EventStore store = (EventStore) bundle.eventStore;

        // With no ids the database is left alone, but the next run is still scheduled below.
        if (eventIds.iterator().hasNext()) {
            final String argString = "in " + EventStore.idList(eventIds);
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id "
                    + argString;
            final SQLiteDatabase db = store.getDatabase();
            // The increment, the count and the delete share one transaction, so the drops recorded
            // match the rows removed. An exception skips setTransactionSuccessful, and
            // endTransaction then rolls everything back.
            db.beginTransaction();
            try {
                db.compileStatement(query).execute();
                Cursor cursor = null;
                try {
                    // Grouping by transport gives one recordFailure call per transport. For
                    // example, 3 over-limit rows for transport A and 1 for B give calls with 3 and
                    // 1.
                    cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events"
                            + " WHERE num_attempts >= 16 GROUP BY transport_name", null);
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transport = cursor.getString(1);
                        store.recordFailure(count, DropReason.MAX_RETRIES_REACHED, transport);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Uses the same threshold as the count above, so every counted row is deleted.
                query = "DELETE FROM events WHERE num_attempts >= 16";
                db.compileStatement(query).execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // The next run time is the clock's current value plus delay; for example, 10000 plus 5000
        // gives 15000.
        long nextRun = ((Clock) bundle.clock).now() + delay;
        store.schedule(new ScheduleRequest(nextRun, policy));
        return null;
    }
}

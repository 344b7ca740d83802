// Stand-in for Google datatransport's event store: its events table, the count of dropped events per
// transport and reason, and each backend's next call time.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ConcurrentHashMap;

public final class EventStore {
    public final EventsDatabase database;
    public final ConcurrentHashMap<String, Long> droppedCounts = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<RetryPolicy, Long> nextCallTimes = new ConcurrentHashMap<>();

    public EventStore(EventsDatabase database) {
        this.database = database;
    }

    // The SQL list of the given event ids, as "(1,2,3)".
    public static String idList(Iterable eventIds) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : eventIds) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(((Number) id).longValue());
        }
        return builder.append(')').toString();
    }

    public SQLiteDatabase getDatabase() {
        return this.database.getWritableDatabase();
    }

    public void recordFailure(int count, DropReason reason, String transportName) {
        this.droppedCounts.merge(transportName + "/" + reason, (long) count, Long::sum);
    }

    public void schedule(ScheduleRequest request) {
        this.nextCallTimes.put(request.policy, request.nextCallTime);
    }
}

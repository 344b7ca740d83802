// Stand-in for Firebase Crashlytics' log file: the last log lines (at most 1024), each with its time,
// for the next crash report.
package unnamed;

import java.util.ArrayDeque;

public final class EventLogStore {
    public static final int MAX_ENTRIES = 1024;

    public final ArrayDeque<String> entries = new ArrayDeque<>();

    public synchronized void append(long time, String message) {
        if (this.entries.size() == MAX_ENTRIES) {
            this.entries.removeFirst();
        }
        this.entries.addLast(time + " " + message);
    }
}

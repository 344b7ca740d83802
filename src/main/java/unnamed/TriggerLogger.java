/*
 * Three log levels that all write through Log.println under the tag FA, differing only in
 * priority.
 */
package unnamed;

import android.util.Log;

/** The measurement service's log, by level. */
public final class TriggerLogger {
    public final Level errorLog = new Level(Log.ERROR);
    public final Level infoLog = new Level(Log.INFO);
    public final Level verboseChannel = new Level(Log.VERBOSE);

    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "FA", message);
        }

        public void log(Object arg, String message) {
            // Appends the argument after a colon, so message Upload with arg 3 logs Upload: 3.
            Log.println(this.priority, "FA", message + ": " + arg);
        }
    }
}

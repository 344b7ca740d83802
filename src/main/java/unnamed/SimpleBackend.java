/*
 * Derives an Android log tag from the logger name and maps java.util.logging levels to Android
 * priorities, so both isLoggable and log follow the platform's per-tag log settings.
 */
package unnamed;

import android.util.Log;

import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;
import com.google.common.flogger.backend.SimpleMessageFormatter;

import java.util.logging.Level;

/** A Flogger backend that writes to the Android log whatever the log's own settings let through for its tag. */
public class SimpleBackend extends LoggerBackend {
    public final String name;
    public final String tag;

    public SimpleBackend(String name) {
        this.name = name;
        String last = name.substring(name.lastIndexOf('.') + 1);
        // Tags are cut to the 23 characters that older Android releases allow. For example,
        // com.example.AVeryLongLoggerClassName becomes AVeryLongLoggerClassNam, and a name with no
        // dot is used whole because lastIndexOf returns -1.
        this.tag = last.length() > 23 ? last.substring(0, 23) : last;
    }

    public static int priorityOf(Level level) {
        int value = level.intValue();
        // Thresholds are checked from high to low, so each level lands in the first band it
        // reaches. CONFIG (700) maps to DEBUG because it is at least FINE (500), while FINER and
        // FINEST fall through to VERBOSE.
        if (value >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        } else if (value >= Level.WARNING.intValue()) {
            return Log.WARN;
        } else if (value >= Level.INFO.intValue()) {
            return Log.INFO;
        } else if (value >= Level.FINE.intValue()) {
            return Log.DEBUG;
        }
        return Log.VERBOSE;
    }

    @Override
    public String getLoggerName() {
        return this.name;
    }

    @Override
    public boolean isLoggable(Level level) {
        return Log.isLoggable(this.tag, priorityOf(level));
    }

    @Override
    public void log(LogData data) {
        // A throwable is appended on a new line as its full stack trace.
        SimpleMessageFormatter.format(data, (level, message, thrown) ->
                Log.println(priorityOf(level), this.tag, thrown == null ? message : message + '\n' + Log.getStackTraceString(thrown)));
    }

    @Override
    public void handleError(RuntimeException error, LogData data) {
        Log.e(this.tag, "Failed to log a record", error);
    }
}

/*
 * Each method checks Log.isLoggable for the tag first, so String.format only runs when the message
 * will actually be written at that priority.
 */
package unnamed;

import android.util.Log;

/** Play Core's log for one service connection: messages are formatted with their arguments. */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable(this.tag, Log.INFO)) {
            Log.i(this.tag, String.format(format, args));
        }
    }

    public void debug(String format, Object... args) {
        if (Log.isLoggable(this.tag, Log.DEBUG)) {
            Log.d(this.tag, String.format(format, args));
        }
    }
}

/*
 * Appends the text and then the number to the given builder, which stays changed afterwards, and
 * logs the result.
 */
package unnamed;

import android.util.Log;

/** Logs a warning built from a text and a number under a tag. */
public final class WarningLog {
    public static void logBuilt(StringBuilder builder, String text, int value, String tag) {
        Log.w(tag, builder.append(text).append(value).toString());
    }
}

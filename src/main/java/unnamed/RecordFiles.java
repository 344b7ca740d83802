/*
 * Builds a BackupItem from a recording's file name: the extension is dropped, the rest is split on
 * underscores into type, date and callee, and a stored callee wins over the one in the name.
 */
package unnamed;

import android.content.Context;

import com.galsatro.callrecorder.database.RecordProperties;

import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Reads a recording's file name ("type_date_callee.ext") together with its properties.
 */
public final class RecordFiles {
    public static BackupItem createItem(Context context, String fileName, RecordProperties properties) {
        final ArrayList<String> parts = new ArrayList<>();
        // StringTokenizer skips empty pieces, so a doubled underscore leaves no empty part behind.
        final StringTokenizer tokens = new StringTokenizer(FileNames.removeExtension(fileName), "_");
        while (tokens.hasMoreTokens()) {
            parts.add(tokens.nextToken());
        }
        final String type = parts.size() > 0 ? parts.get(0) : "";
        Date date = null;
        if (parts.size() > 1) {
            // The shared format is used under its own lock, since a date format instance keeps
            // state while it parses.
            synchronized (DateFormats.fileDateFormat) {
                // An unparsable date gives null, which becomes Date(0) below; for the name
                // in_abc_Ann_Lee the type is in, the date is Date(0) and, with no stored callee,
                // the callee is Ann_Lee.
                date = DateFormats.fileDateFormat.parse(parts.get(1), new ParsePosition(0));
            }
        }
        String callee = properties.getCallee();
        if (callee.isEmpty() && parts.size() > 2) {
            // Joins every part from the third on, so underscores inside the callee survive.
            callee = android.text.TextUtils.join("_", parts.subList(2, parts.size()));
        }
        return new BackupItem(fileName, type, date != null ? date : new Date(0), callee);
    }
}

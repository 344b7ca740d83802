/*
 * Deletes buffered ping rows whose event_state is 1. It then counts the rows left and reports that
 * count to the callback, if one is given.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The ads SDK's buffered pings: sent ones (event_state 1) are removed on flush. */
public final class PingStore {
    public static void flush(SQLiteDatabase database, PingCallback callback) {
        database.delete("offline_buffered_pings", "event_state = ?", new String[]{"1"});
        int remaining = 0;
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM offline_buffered_pings", null);
        try {
            // An empty cursor leaves remaining at 0; the finally block closes the cursor even when
            // reading fails.
            if (cursor.moveToFirst()) {
                remaining = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        if (callback != null) {
            callback.onFlushed(remaining);
        }
    }
}

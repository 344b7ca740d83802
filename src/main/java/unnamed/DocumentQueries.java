/*
 * Reads one column of the first row of a content query on a document URI and closes the cursor on
 * every path. Both readers return their fallback, null or the caller's default, when the query
 * throws, gives no cursor, has no rows or the value is SQL NULL.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Single-column queries on one document URI. A failed query answers the default.
 */
public final class DocumentQueries {
    public static String queryForString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] { column }, null, null, null);
            // The checks short-circuit in order, so a null cursor or empty result never reaches
            // isNull, and only the first row is read.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    public static long queryForLong(Context context, Uri uri, String column, long defValue) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] { column }, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return defValue;
        } catch (Exception e) {
            return defValue;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Closes a cursor or other resource and drops any exception from close; null does nothing.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Queries the Gservices provider for one key and returns its value. execute gets the content
 * resolver from the holder's primary object and passes the key as the only selection argument. It
 * reads column 1 of the first row and closes the cursor on every path.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * Reads one Gservices value through the holder's context; null when it is not set.
 */
public final class GservicesLookup {
    public final ComponentHolder holder;
    public final String key;

    public GservicesLookup(ComponentHolder holder, int kind, String key) {
        this.holder = holder;
        this.key = key;
    }

    public Object execute() {
        // holder.primary must be a Context; any other object makes this cast throw
        // ClassCastException.
        Cursor cursor = ((Context) this.holder.primary).getContentResolver()
                .query(GservicesContract.contentUri, null, null, new String[]{this.key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}

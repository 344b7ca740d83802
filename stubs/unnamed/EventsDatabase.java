// Stand-in for Google datatransport's event store (its SQLite schema manager). The stand-in sends no
// events, so it keeps one table of pending event payloads and drops them on an upgrade.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventsDatabase extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 1;

    public EventsDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, transport_name TEXT, num_attempts INTEGER NOT NULL DEFAULT 0, payload BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}

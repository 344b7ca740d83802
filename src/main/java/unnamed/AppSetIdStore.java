/*
 * A synchronized getter over one preferences file reuses the stored ID unless it is absent or
 * stale. Every call stamps the last-used time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app's own app set ID: a random ID kept in its preferences, renewed after 13 months unused.
 */
public final class AppSetIdStore {
    public static AppSetIdStore instance;

    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public synchronized String getAppSetId() {
        SharedPreferences prefs = this.context.getSharedPreferences("app_set_id_storage", 0);
        long now = System.currentTimeMillis();
        String id = prefs.getString("app_set_id", null);
        // 33,696,000,000 ms is 390 days. With no stored time the gap is 0, and since each call
        // refreshes the stamp, only 390 idle days renew the ID.
        if (id == null || now - prefs.getLong("app_set_id_last_used_time", now) > 33696000000L) {
            id = UUID.randomUUID().toString();
        }
        prefs.edit().putString("app_set_id", id).putLong("app_set_id_last_used_time", now).apply();
        return id;
    }
}

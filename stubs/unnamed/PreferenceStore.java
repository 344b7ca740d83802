// Stand-in for the Google Mobile Ads SDK's own preferences store (play-services-ads): the file that
// holds its privacy options (the PAID and GPID settings); one instance per process.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static PreferenceStore instance;
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("admob", 0);
    }

    public void putBoolean(boolean value, String key) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }
}

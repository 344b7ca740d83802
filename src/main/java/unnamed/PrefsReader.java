/*
 * getAll returns every stored entry. A missing key gives null, and a value keeps the type it was
 * written with.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

/** Reads one value of the default shared preferences. */
public final class PrefsReader {
    public static Object read(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
    }
}

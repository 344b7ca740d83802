/*
 * Re-reads one preference key through PrefsReader whenever shared preferences change, and stores
 * the result in the holder's currentValue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceValueRefresher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceState holder;
    public final Context context;
    public final String key;

    public PreferenceValueRefresher(PreferenceState holder, Context context, String key) {
        this.holder = holder;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences, String updatedKey) {
        // updatedKey is ignored, so a change to any key triggers a re-read of this listener's own
        // key.
        holder.currentValue.set(PrefsReader.read(context, key));
    }
}

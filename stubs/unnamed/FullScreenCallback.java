// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads): what an app hears of its
// full-screen ad. Each event does nothing unless the app's subclass takes it.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public abstract class FullScreenCallback {
    public void onClicked() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow() {
    }

    public void onShown() {
    }

    /**
     * The app's anonymous device id of the Facebook app-events stand-in ("XZ" and a random UUID),
     * made once and kept in its preferences.
     */
    public static synchronized String create(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID().toString();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}

// Stand-in for Google Mobile Ads' ad-info reporter, which hands ad info to the app's analytics. The
// analytics service is not part of this build, so a report is logged.
package unnamed;

import android.content.Context;
import android.util.Log;

public class AdInfoManager {
    public final Object lock = new Object();
    public volatile boolean enabled;

    public boolean isEnabled(Context context) {
        return this.enabled;
    }

    public static boolean isAvailable(Context context) {
        try {
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public void report(Context context, String name, String text, Object extras) {
        Log.i("AdInfo", name + ": " + text);
    }
}

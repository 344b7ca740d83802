// Stand-in for Google Mobile Ads' client logger.
package unnamed;

import android.util.Log;

public final class AdsLogger {
    private AdsLogger() {
    }

    public static void log(String message) {
        Log.w("Ads", message);
    }
}

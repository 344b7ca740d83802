/*
 * Static helpers that log under the fixed tag "Ads": info at INFO level, and error at ERROR level
 * with its throwable.
 */
package unnamed;

import android.util.Log;

/** Mobile Ads' log ("Ads"). */
public final class AdsLog {
    public static final int classInit = 0;

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

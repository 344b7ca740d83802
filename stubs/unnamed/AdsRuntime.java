// Stand-in for Google Mobile Ads' runtime: its error reporter logs what went wrong and where.
package unnamed;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final Reporter errorReporter = new Reporter();

    public static final class Reporter {
        public void report(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }
}

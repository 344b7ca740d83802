// Stand-in for Google Mobile Ads' retry backoff log: each scheduled retry, with its attempt, delay and
// limits (there is no Google server to send it to, so it is logged).
package unnamed;

import android.util.Log;

public final class RetryLogger {
    public void logBackoff(long time, long attempt, long delay, long minAttempts, long maxDelay) {
        Log.d("AdsBackoff", "retry " + attempt + " at " + time + " after " + delay + " ms (min attempts "
                + minAttempts + ", max delay " + maxDelay + " ms)");
    }
}

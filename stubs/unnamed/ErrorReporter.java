// Stand-in for Google Mobile Ads' event and error reporter: each event is a numeric code, logged here
// (there is no Google server to send it to).
package unnamed;

import android.util.Log;

public class ErrorReporter {
    public static final String TAG = "AdsEvents";

    public void logEvent(int code) {
        Log.d(TAG, "event " + code);
    }

    public void report(int code) {
        logEvent(code);
    }

    public void reportMessage(int code, String message) {
        Log.d(TAG, "event " + code + ": " + message);
    }

    public void reportError(int code, Throwable error) {
        Log.w(TAG, "event " + code, error);
    }
}

// Stand-in for Google Mobile Ads' event reporter: there is no Google server here, so events are logged.
package unnamed;

import android.util.Log;

public final class EventReporter {
    public void report(Object event) {
        Log.d("AdsEvents", String.valueOf(event));
    }
}

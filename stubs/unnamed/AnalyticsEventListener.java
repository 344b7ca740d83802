// Stand-in for Firebase Crashlytics' Analytics event listener.
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void logAnalyticsEvent(Bundle params, String name);
}

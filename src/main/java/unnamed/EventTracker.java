/*
 * Declares two ways to report a named action, with a plain attribute map or a JSON object, plus a
 * static helper that writes one event line to the Android log.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface EventTracker {

    void trackEvent(String action, Map attributes);

    void trackJsonEvent(String action, JSONObject jsonObject);

    /** Notes an app event (category, kind, name and extra values) in the log, as no analytics service is linked. */
    static void track(String category, int kind, String name, Map params) {
        android.util.Log.i("EventTracker", category + "/" + kind + ": " + name + (params == null ? "" : " " + params));
    }
}

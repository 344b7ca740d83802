/*
 * Collects an event's key and value pairs in insertion order, and submit writes them as one map
 * string to the debug log under the tag.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;

/** An analytics event being built: key and value pairs, logged when submitted. */
public class AnalyticsEventBuilder {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
    public final String tag;

    public AnalyticsEventBuilder(String tag) {
        this.tag = tag;
    }

    public AnalyticsEventBuilder put(String key, String value) {
        this.values.put(key, value);
        return this;
    }

    public void submit() {
        Log.d(this.tag, String.valueOf(this.values));
    }
}

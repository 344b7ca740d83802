package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface EventTracker {

    void trackEvent(String action, Map attributes);

    void trackJsonEvent(String action, JSONObject jsonObject);
}

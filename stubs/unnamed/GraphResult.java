// Stand-in for the Facebook SDK's Graph response: its JSON, or its error.
package unnamed;

import com.facebook.FacebookRequestError;

import org.json.JSONObject;

public final class GraphResult {
    public final JSONObject json;
    public final FacebookRequestError error;

    public GraphResult(JSONObject json, FacebookRequestError error) {
        this.json = json;
        this.error = error;
    }
}

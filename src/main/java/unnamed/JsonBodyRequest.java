/*
 * A Volley POST request (method 1) to an empty URL whose body is a JSON object sent as UTF-8 text,
 * with a retry policy of one retry and no timeout growth.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class JsonBodyRequest extends StringRequest {
    public final JSONObject jsonBody;

    public JsonBodyRequest(JSONObject jsonBody, Response.Listener successListener, Response.ErrorListener errorListener) {
        super(1, "", successListener, errorListener);
        this.jsonBody = jsonBody;
        // Default timeout, one retry, and a backoff multiplier of 0, so the retry waits the same
        // timeout as the first attempt.
        setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 0f));
    }

    @Override
    public final byte[] getBody() {
        // The JSON is serialized only when Volley asks for the body, so the body reflects the
        // object's contents at send time.
        return this.jsonBody.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}

package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class JsonBodyRequest extends BaseRequest {
    public final JSONObject jsonBody;

    public JsonBodyRequest(JSONObject jsonBody, ResponseListener successListener, ErrorListener errorListener) {
        super(1, "", successListener, errorListener);
        this.jsonBody = jsonBody;
        this.retryPolicy = new RetrySettings(1, (byte) 0);
    }

    @Override
    public final byte[] getBody() {
        return this.jsonBody.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}

/*
 * Immutable bundle of request details, a JSON payload, a tag and the request builder, passed
 * together as one value.
 */
package unnamed;

import org.json.JSONObject;

public final class RequestContext {
    public final RequestDetails request;
    public final JSONObject payload;
    public final String tag;
    public final AdRequestBuilder session;

    public RequestContext(RequestDetails request, JSONObject payload, String tag, AdRequestBuilder session) {
        this.request = request;
        this.payload = payload;
        this.tag = tag;
        this.session = session;
    }
}

/*
 * Holds the HTTP status code, body stream and header map of an upload response, all fixed at
 * construction.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** An HTTP response of an upload: status code, body and headers (the Dropbox SDK's HttpRequestor.Response). */
public final class UploadResponse {
    public final int statusCode;
    public final InputStream body;
    /**
     * Each header name maps to a list, because a header may appear more than once.
     */
    public final Map<String, List<String>> headers;

    public UploadResponse(int statusCode, InputStream body, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }
}

// Stand-in for Google Mobile Ads' HTTP response: its status code and body.
package unnamed;

public final class HttpResponse {
    public final int statusCode;
    public final byte[] body;

    public HttpResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}

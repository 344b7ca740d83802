// Stand-in for the Facebook SDK's Graph API request factory (a GET of a path, with an access token and
// a callback, both optional).
package unnamed;

public final class ApiRequestFactory {
    public static ApiRequest createRequest(Object accessToken, String graphPath, Object callback) {
        // The access token and callback are dropped here, unlike GraphRequest.newGraphPathRequest,
        // which keeps both on the request.
        return new ApiRequest(graphPath);
    }
}

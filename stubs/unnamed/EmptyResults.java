// Stand-in for Google Mobile Ads' empty program result: a response with nothing in it.
package unnamed;

public final class EmptyResults {
    public static ApiResponse create() {
        return (ApiResponse) ApiResponse.newBuilder().build();
    }
}

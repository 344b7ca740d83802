// Stand-in for Google Mobile Ads' ad response: its result, whose details came from the ad server.
package unnamed;

public final class AdResponseWrapper {
    public final Result result;

    public AdResponseWrapper(Result result) {
        this.result = result;
    }

    public static final class Result {
        public final Object details;

        public Result(Object details) {
            this.details = details;
        }
    }
}

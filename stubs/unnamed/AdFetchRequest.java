// Stand-in for Google Mobile Ads' AdRequest as the native-ad list fetcher builds it (the same request
// as AdRequestInfo).
package unnamed;

public final class AdFetchRequest extends AdRequestInfo {
    public AdFetchRequest(RequestBuilder builder) {
        super(builder);
    }
}

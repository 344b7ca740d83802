// Stand-in for Google Mobile Ads' AdRequest as the rewarded-video dialog builds it (the same request as
// AdRequestInfo).
package unnamed;

public final class AdLoadRequest extends AdRequestInfo {
    public AdLoadRequest(RequestBuilder builder) {
        super(builder);
    }
}

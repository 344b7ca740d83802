// Stand-in for Google Mobile Ads' AdRequest as its internal pieces build it: a request made from a
// RequestBuilder, with its internal parameters.
package unnamed;

import com.google.android.gms.ads.AdRequest;

public class AdRequestInfo extends AdRequest {
    public final RequestParams params;

    public AdRequestInfo(RequestBuilder builder) {
        super(builder);
        this.params = new RequestParams(builder.extras);
    }
}

// Stand-in for Google Mobile Ads' AdRequest.Builder as its internal pieces build it: a request
// builder (of a kind) that also carries the network extras bundle.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class RequestBuilder extends AdRequest.Builder {
    public final int kind;
    public final Bundle extras = new Bundle();

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    public RequestBuilder addExtras(Bundle bundle) {
        this.extras.putAll(bundle);
        return this;
    }
}

// Stand-in for Google Mobile Ads' forwarding ad-cache callback: the answer to a request goes straight
// to the result.
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

public final class ForwardingCallback {
    public final ResultFuture result;
    public final zzcbv request;

    public ForwardingCallback(ResultFuture result, zzcbv request) {
        this.result = result;
        this.request = request;
    }
}

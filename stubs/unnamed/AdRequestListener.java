// Stand-in for Google Mobile Ads' ad-request listener: told each ad request as it is sent.
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

public interface AdRequestListener {
    void onAdRequest(zzcbv request);
}

// Stand-in for Google Mobile Ads' ad event listener: told that an ad request failed, or its response.
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

public interface AdEventListener {
    void onAdLoadError(zzcbv error);

    void handleAdResponse(AdResponseWrapper response);
}

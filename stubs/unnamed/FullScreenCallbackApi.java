// Stand-in for Google Mobile Ads' IFullScreenContentCallback (play-services-ads): the binder interface
// that reports a full-screen ad's events.
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface FullScreenCallbackApi extends IInterface {
    void onAdFailedToShow(zze error);

    void onAdShown();

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression();
}

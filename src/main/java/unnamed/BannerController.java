/*
 * Builds the banner AdView on reload when ads are ready and the user has no premium access, and
 * shows the container only while a banner exists and the map is hidden. reload does not change
 * visibility, so updateVisibility has to be called after it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The banner ad under the main screen. It shows once the ads service is ready, never with premium
 * access, and is hidden while the map is shown.
 */
public final class BannerController {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public final MainActivity activity;
    public final ViewGroup container;
    public boolean adsReady = false;
    public AdView adView;

    public BannerController(MainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void reload() {
        // Clearing first means a failed check leaves no old banner behind, and a null adView tells
        // updateVisibility to hide the container.
        container.removeAllViews();
        adView = null;
        if (!adsReady || AdManager.getInstance(activity).hasPremiumAccess()) {
            return;
        }
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        container.addView(adView);
        // The ad size and unit are set before loadAd, which needs both.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void updateVisibility() {
        container.setVisibility(adView != null && !activity.mapMode ? View.VISIBLE : View.GONE);
    }
}

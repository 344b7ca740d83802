/*
 * Both callbacks find the dialog controller in adapter.primary and do nothing when it is null, so
 * a callback that arrives after a failure has cleared it is dropped.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The rewarded-video load of a DispatchAdapter (kind 13): a loaded video goes to the dialog, which
 * shows its state; a failed load closes the dialog on the UI thread.
 */
public final class LoadCallback extends RewardedAdLoadCallback {
    public final DispatchAdapter adapter;

    public LoadCallback(DispatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AdDialogController controller = (AdDialogController) this.adapter.primary;
        if (controller != null) {
            // ad and loading are set before the UI task is posted, so that task sees the loaded
            // ad.
            controller.ad = ad;
            controller.loading = false;
            controller.activity.runOnUiThread(new TargetRunnable(controller, 13));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdDialogController controller = (AdDialogController) this.adapter.primary;
        if (controller != null) {
            controller.activity.runOnUiThread(new TargetRunnable(controller, 14));
            // Clearing primary detaches the controller, so later callbacks through this adapter
            // find null and stop.
            this.adapter.primary = null;
        }
    }
}

/*
 * Handles the answer to a subscription details query. A non-OK code, a null or empty list, or an
 * answer arriving more than 10000 ms after startTime ends the call silently; otherwise the promo
 * is launched on the stored activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumOffer;

import java.util.List;

/**
 * Kind 0: the premium promo. Once Google Play knows the offered subscriptions, and the answer came
 * within 10 s of the question, the offer opens as a promo.
 */
public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    public final int kind;
    public long startTime;
    public Activity activity;
    public Pair promo;

    public SkuDetailsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null || details.isEmpty()
                || System.currentTimeMillis() - this.startTime > 10000L) {
            return;
        }
        Activity activity = this.activity;
        activity.runOnUiThread(() -> {
            // This is checked when the launch actually runs on the UI thread, because the activity
            // may have started finishing after the answer arrived.
            if (!activity.isFinishing()) {
                BaseTutorialActivity.launchTutorial(activity, BaseTutorialActivity.TUTORIAL_PROMO, TutorialPremiumOffer.class, true);
            }
        });
    }
}

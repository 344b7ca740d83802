/*
 * Exercises the premium paths under Robolectric. These are buying through the premium tutorial
 * with test purchases handed to BillingClient, the expired-premium reminder and the promo after
 * it, premium earned by a rewarded video with its daily limit, and starting ads from the main
 * screen. BillingManager and AdManager keep their instances in static fields. forgetPurchases
 * therefore clears them and the test purchases after each test; otherwise premium granted in one
 * test would carry into the next. The helpers open side-bar items and run the main looper's queued
 * work.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RewardedVideoViews;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.activities.reward.PremiumForVideoPost;
import com.galsatro.callrecorder.ui.activities.reward.PremiumForVideoPre;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumMain;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumOffer;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.puliyal.SquareCircle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void forgetPurchases() {
        BillingClient.clearTestPurchases();
        // Dropping the cached instances makes the next getInstance build fresh managers, which
        // read billing state anew.
        BillingManager.instance = null;
        AdManager.instance = null;
    }

    static void idle() {
        // Runs every main-looper task that is due, such as posted billing results and dialog
        // dismissals.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric records started activities instead of launching them. The caller therefore
     * builds the target activity itself from the intent returned here.
     */
    static Intent fromSideBar(MainActivity main, int itemId) {
        main.binding.sideBar.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void premiumStaysLockedUnpaidAndOpensAfterATestPurchase() throws Exception {
        MainActivity main = SettingsTest.start();
        Intent intent = fromSideBar(main, R.id.mi_buy_premium);
        TutorialPremiumMain tutorial = Robolectric.buildActivity(TutorialPremiumMain.class, intent).setup().get();
        tutorial.findViewById(R.id.btn_primary).performClick();
        intent = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(TutorialPremiumOffer.class.getName(), intent.getComponent().getClassName());
        ActivityController<TutorialPremiumOffer> offer = Robolectric.buildActivity(TutorialPremiumOffer.class, intent).setup();

        // Billing knows no products here: the purchase ends without premium.
        offer.get().findViewById(R.id.btn_primary).performClick();
        idle();
        // The click and the idle have run the purchase to its end, and still no access is granted.
        assertFalse(AdManager.getInstance(main).hasPremiumAccess());
        Dialog before = ShadowDialog.getLatestDialog();
        offer.get().onWindowFocusChanged(true);
        // The same Dialog object as before the focus change means no thanks dialog was shown after
        // the failed purchase.
        assertSame(before, ShadowDialog.getLatestDialog());

        // A purchase the test hands to billing is acknowledged, and premium opens.
        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS,
                new Purchase("{\"purchaseToken\":\"t1\",\"purchaseTime\":1000,\"purchaseState\":1}", ""));
        offer.pause().resume();
        idle();
        assertTrue(AdManager.getInstance(main).hasPremiumAccess());
        // The purchase was acknowledged as well as granting access.
        assertTrue(BillingManager.getInstance(main).purchases.get(BillingClient.SkuType.SUBS).get(0).isAcknowledged());
        // The thanks message only appears once the window regains focus after a successful
        // purchase.
        offer.get().onWindowFocusChanged(true);
        assertEquals(main.getString(R.string.text_buy_thanks),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // With premium the main screen starts no ads and the premium tutorial moves on.
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        // adsInitState 0 means ad setup never began, and no banner view was added.
        assertEquals(0, paid.adsInitState);
        assertEquals(0, paid.binding.bannerContainer.getChildCount());
        // intent still holds the offer's intent from above. With premium owned,
        // TutorialPremiumMain finishes during setup.
        assertTrue(Robolectric.buildActivity(TutorialPremiumMain.class, intent).setup().get().isFinishing());
    }

    @Test
    public void expiredPremiumAsksToRenewAndThePromoFindsNoOffer() {
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        // premiumBought with the promo timestamp eight days back sets up an expired subscription
        // whose promo is due.
        preferences.write("premiumBought", true);
        long weekAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        preferences.write("premiumPromoTimestamp", weekAgo);
        // The helper-state timestamp is pushed as far out as a long allows, so the latest dialog
        // checked next is the expired one.
        preferences.write("helperStateIgnoreTimestamp", Long.MAX_VALUE);
        MainActivity main = SettingsTest.start();
        // Connectivity is set before the neutral button is pressed, because the promo that button
        // leads to runs after the click.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.text_premium_expired_confirmation),
                ((TextView) expired.findViewById(android.R.id.message)).getText().toString());
        expired.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // With weekAgo = now − 8 days, weekAgo + 9 days equals now + 1 day. The neutral choice
        // therefore puts the next reminder at least a day ahead.
        assertTrue(preferences.read("premiumExpiredDialogTimestamp", 0L) >= weekAgo + TimeUnit.DAYS.toMillis(9));
        // Closing it lets the promo run: it is due, but billing offers no subscription.
        assertTrue(preferences.read("premiumPromoTimestamp", 0L) > weekAgo);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void premiumForAVideoStopsAtTheDailyLimit() {
        MainActivity main = SettingsTest.start();
        Intent intent = fromSideBar(main, R.id.mi_free_premium);
        PremiumForVideoPre pre = Robolectric.buildActivity(PremiumForVideoPre.class, intent).setup().get();
        View watch = pre.findViewById(R.id.btn_primary);

        // The video loads under a progress dialog; the ads stand-in has none to show.
        watch.performClick();
        // The progress dialog shows at once on the click. Idling lets the load end without a
        // video, which closes it and shows a toast.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(pre.getString(R.string.reward_no_video), ShadowToast.getTextOfLatestToast());

        // After three views today nothing is loaded at all.
        for (int i = 0; i < RewardedVideoViews.MAX_VIEWS; i++) {
            RewardedVideoViews.addView(pre);
        }
        assertTrue(RewardedVideoViews.isMaxViewsLimitReached(pre));
        // Resetting first makes the toast read after the click a new one.
        ShadowToast.reset();
        watch.performClick();
        // At the limit, no new progress dialog opens, so the latest dialog is still the closed
        // one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(pre.getString(R.string.reward_no_video), ShadowToast.getTextOfLatestToast());

        // Views of an earlier day do not count.
        Preferences preferences = new Preferences(pre);
        // Moving the stored day back by one makes the stored views belong to an earlier day. The
        // next view restarts the count, so it reads 1.
        preferences.write("rewardedVideoViewsDay", preferences.read("rewardedVideoViewsDay", 0L) - 1);
        assertFalse(RewardedVideoViews.isMaxViewsLimitReached(pre));
        RewardedVideoViews.addView(pre);
        assertEquals(1L, preferences.read("rewardedVideoViews", 0L));
    }

    @Test
    public void aWatchedVideoGivesPremiumForADay() {
        MainActivity main = SettingsTest.start();
        PremiumForVideoPre pre = Robolectric.buildActivity(PremiumForVideoPre.class, fromSideBar(main, R.id.mi_free_premium)).setup().get();
        assertFalse(AdManager.getInstance(main).hasPremiumAccess());
        // The test hands in a loaded video that the user watches to the end.
        pre.rewardedVideo.ad = new RewardedAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(null);
            }
        };
        pre.findViewById(R.id.btn_primary).performClick();
        assertEquals(PremiumForVideoPost.class.getName(), shadowOf(pre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdManager.getInstance(main).hasPremiumAccess());
        // Access here comes from the reward time alone; no purchase is recorded.
        assertFalse(BillingManager.getInstance(main).hasPurchaseTime());
        Preferences preferences = new Preferences(main);
        long until = preferences.read("rewardPremiumUntil", 0L);
        // The end time lies within a minute of now plus one day.
        assertTrue(Math.abs(until - System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)) < 60000);
        // A day later it is over.
        preferences.write("rewardPremiumUntil", until - TimeUnit.DAYS.toMillis(1));
        assertFalse(AdManager.getInstance(main).hasPremiumAccess());
    }

    @Test
    public void adsStartFromTheMainScreenWithTheBannerHiddenOnTheMap() throws Exception {
        MainActivity main = SettingsTest.start();
        // Ad setup finishes asynchronously. The loop polls up to 200 times, 10 ms apart, for state
        // 3.
        for (int i = 0; i < 200 && main.adsInitState != 3; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(3, main.adsInitState);
        assertTrue(main.binding.bannerContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, main.binding.bannerContainer.getVisibility());
        // Map mode hides the banner container while the banner view stays in it.
        main.setMapMode(true);
        assertEquals(View.GONE, main.binding.bannerContainer.getVisibility());
    }
}

/*
 * Tracks whether the user has premium access by keeping the active Google Play purchases for each
 * product type. The shared instance connects the billing client once. A successful setup, and
 * every purchase update, queries subscriptions and one-time products again, and each answer
 * replaces that type's list in purchases. Unacknowledged purchases are acknowledged as they
 * arrive. hasPremiumAccess combines those lists with a reward expiry kept in preferences, and
 * purchase starts the buy flow for one subscription.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galsatro.callrecorder.database.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The premium state: a purchase is an active one (subscription or one-time) that Google Play
 * billing returns; premium access needs such a purchase or a watched video's unexpired reward.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Created lazily by getInstance and null until the first call.
     */
    public static BillingManager instance;

    public final Context context;
    public final BillingClient client;
    /** The active purchases by product type, as last reported. */
    public final HashMap<String, List<Purchase>> purchases = new HashMap<>();
    public boolean connected = false;

    public BillingManager(Context context) {
        this.context = context;
        // The client reports purchase results to this object's onPurchasesUpdated. Pending
        // purchases must be enabled before build.
        this.client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Synchronized so that two first callers cannot build two clients. The application context is
     * kept rather than an activity, so the singleton does not hold on to a screen.
     */
    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context.getApplicationContext());
            instance.initialize();
        }
        return instance;
    }

    /** Connects to billing if needed and reloads the purchases. */
    public void initialize() {
        // Once connected, only the purchase lists are reloaded. Otherwise startConnection leads to
        // onBillingSetupFinished, which reloads them itself.
        if (this.connected) {
            refreshPurchases();
        } else {
            this.client.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // On a failed setup, connected stays false and the lists stay as they were, so the next
        // initialize tries again.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.connected = true;
            refreshPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only the flag is cleared. The last purchase lists are kept, so premium checks keep
        // answering from them until a reconnect.
        this.connected = false;
    }

    private void refreshPurchases() {
        // Both queries run side by side and answer separately. Each answer replaces only its own
        // type's entry, so a failed query leaves that type's previous list in place.
        for (String type : new String[] { BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP }) {
            this.client.queryPurchasesAsync(type, (result, list) -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    setPurchases(type, list);
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            // The updated list itself is not used. Both types are queried again so that purchases
            // holds the full current state.
            refreshPurchases();
        }
    }

    /** Keeps the purchased ones and acknowledges those not acknowledged yet. */
    private void setPurchases(String type, List<Purchase> list) {
        final ArrayList<Purchase> active = new ArrayList<>();
        for (Purchase purchase : list) {
            // Pending and other states are dropped, so only PURCHASED counts toward premium.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            active.add(purchase);
            if (!purchase.isAcknowledged()) {
                // PurchaseTokenHandler acknowledges it through the client. The purchase counts as
                // active right away, without waiting for that.
                new PurchaseTokenHandler(this, purchase).handle(this.client);
            }
        }
        // This lock is shared with getPurchaseTime, since query callbacks and readers may run on
        // different threads.
        synchronized (this.purchases) {
            this.purchases.put(type, active);
        }
    }

    /** The time of the latest active purchase; 0 without one. */
    public long getPurchaseTime() {
        long time = 0;
        synchronized (this.purchases) {
            for (List<Purchase> list : this.purchases.values()) {
                for (Purchase purchase : list) {
                    // Example: a subscription bought at time 1000 and a one-time product bought at
                    // 2000 give 2000. Empty lists give 0.
                    time = Math.max(time, purchase.getPurchaseTime());
                }
            }
        }
        return time;
    }

    public boolean hasPurchaseTime() {
        return getPurchaseTime() > 0;
    }

    /** A purchase, or a rewarded video's premium until "rewardPremiumUntil" (RewardTask). */
    public boolean hasPremiumAccess() {
        // The reward expiry is a millisecond timestamp that defaults to 0. Without a purchase,
        // access lasts only while that time lies ahead of now.
        return hasPurchaseTime() || new Preferences(this.context).read("rewardPremiumUntil", 0L) > System.currentTimeMillis();
    }

    /** Asks billing for the subscription offers of skus; the answer goes to listener. */
    public void querySkuDetails(Activity activity, String[] skus, SkuDetailsResponseListener listener) {
        // activity is not used here, and the query is always for subscriptions.
        this.client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Arrays.asList(skus))
                .setType(BillingClient.SkuType.SUBS).build(), listener);
    }

    /** Starts Google Play's purchase of the offer's selected subscription ("tutorialPremium_config"). */
    public void purchase(Activity activity) {
        TutorialConfig.init(activity);
        // The product id comes from VariantHolder(7).fourth after TutorialConfig has been set up
        // from the activity, so init must come first.
        final String sku = new VariantHolder(7).fourth.toString();
        this.client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(sku))
                .setType(BillingClient.SkuType.SUBS).build(), (result, list) -> {
            // Nothing happens on a failure or an empty answer. Only the first offer found is
            // bought.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                final SkuDetails details = list.get(0);
                // The callback may arrive off the main thread, so the purchase flow is launched on
                // the UI thread.
                activity.runOnUiThread(() -> this.client.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setSkuDetails(details).build()));
            }
        });
    }
}

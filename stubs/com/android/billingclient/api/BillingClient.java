// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing). There is no Play Store
// here, so it answers unpaid: it connects at once, knows no products (a details query finds none, a
// purchase flow ends cancelled) and finds no purchases, except those a test itself hands it with
// setTestPurchase; acknowledging marks such a purchase acknowledged. Listeners run on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillingClient {
    private static final HashMap<String, List<Purchase>> testPurchases = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the library's builder keeps it, and its build throws without
     * one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    // Only a test calls this: the purchase is then reported for its product type.
    public static void setTestPurchase(String skuType, Purchase purchase) {
        synchronized (testPurchases) {
            List<Purchase> list = testPurchases.get(skuType);
            if (list == null) {
                list = new ArrayList<>();
                testPurchases.put(skuType, list);
            }
            list.add(purchase);
        }
    }

    // Only a test calls this: it forgets the purchases it handed over.
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    /**
     * Never calls onBillingServiceDisconnected, unlike the library's client, which does when the
     * store connection drops.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        this.ready = true;
        this.main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        ArrayList<Purchase> found = new ArrayList<>();
        synchronized (testPurchases) {
            List<Purchase> list = testPurchases.get(skuType);
            if (list != null) {
                found.addAll(list);
            }
        }
        BillingResult result = this.ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        this.main.post(() -> responseListener.onQueryPurchasesResponse(result, this.ready ? found : new ArrayList<>()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (testPurchases) {
            for (List<Purchase> list : testPurchases.values()) {
                for (int i = 0; i < list.size(); i++) {
                    Purchase purchase = list.get(i);
                    if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                        try {
                            JSONObject json = new JSONObject(purchase.getOriginalJson());
                            json.put("acknowledged", true);
                            list.set(i, new Purchase(json.toString(), null));
                            code = BillingResponseCode.OK;
                        } catch (JSONException e) {
                            code = BillingResponseCode.ERROR;
                        }
                    }
                }
            }
        }
        BillingResult result = new BillingResult(code, "");
        this.main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        this.main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED, "No store to purchase from");
        this.main.post(() -> this.listener.onPurchasesUpdated(result, null));
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub, and build accepts a client without it; Play Billing's build
         * throws unless pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No listener check here; Play Billing's build throws when no purchases-updated listener
         * is set.
         */
        public BillingClient build() {
            return new BillingClient(this.listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}

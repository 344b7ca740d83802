// Stand-in for Play Billing's Purchase: a purchase as its JSON describes it (token, time, state,
// acknowledged). purchaseState 1 in the JSON is a completed purchase, 4 a pending one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    public final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return this.originalJson;
    }

    public String getPurchaseToken() {
        return this.json.optString("purchaseToken", this.json.optString("token"));
    }

    public long getPurchaseTime() {
        return this.json.optLong("purchaseTime");
    }

    public int getPurchaseState() {
        int state = this.json.optInt("purchaseState", 1);
        return state == 4 ? PurchaseState.PENDING : (state == 1 ? PurchaseState.PURCHASED : PurchaseState.UNSPECIFIED_STATE);
    }

    public boolean isAcknowledged() {
        return this.json.optBoolean("acknowledged", false);
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}

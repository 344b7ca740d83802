// Stand-in for Play Billing's SkuDetails: one product's details (its JSON as the store sent it).
package com.android.billingclient.api;

public final class SkuDetails {
    public final String originalJson;

    /**
     * Keeps the text unparsed; the library's constructor parses it and throws JSONException on bad
     * JSON.
     */
    public SkuDetails(String originalJson) {
        this.originalJson = originalJson;
    }
}

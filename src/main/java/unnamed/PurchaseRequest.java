/*
 * Holds the token of the purchase to consume, set once at construction.
 */
package unnamed;

/** A request to consume a purchase (Play Billing's ConsumeParams): its purchase token. */
public final class PurchaseRequest {
    public final String purchaseToken;

    public PurchaseRequest(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}

/*
 * Takes product-details and consume requests, appends each to the unanswered list and logs a
 * warning. The handler and callback arguments are never called, so callers waiting on them get no
 * answer.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * The Play Billing client's side of its service calls (BillingClientImpl). The stand-in has no
 * billing service: a product-details or consume request stays unanswered (it is kept, and logged).
 */
public final class StoreClient {
    public final ArrayList<Object> unanswered = new ArrayList<>();

    public static void deliverDetails(StoreClient client, DelegatingAdapter params, ResultHandler handler) {
        client.keep(params);
    }

    public static void deliverResult(StoreClient client, PurchaseRequest request, ConsumeCallback callback) {
        client.keep(request);
    }

    /**
     * Synchronized so concurrent calls from both static entry points do not corrupt the plain
     * ArrayList.
     */
    private synchronized void keep(Object request) {
        this.unanswered.add(request);
        Log.w("BillingClient", "Billing service unavailable; request not answered.");
    }
}

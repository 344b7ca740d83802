/*
 * One object serves two unrelated callbacks, and kind chooses which one acts. As a Task listener,
 * kind 4 forwards the stored payload task to ConfigFetcher.onConnectionDone and not the task that
 * just completed. As an acknowledge listener, kind 8 reinitializes the PurchaseTokenHandler's
 * parent when the response is OK.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 4: a finished realtime connection (payload) goes back to its ConfigFetcher (target).
 * Kind 8: a purchase acknowledged for a PurchaseTokenHandler (target) reloads its BillingManager's purchases.
 */
public final class ConsumeCallback implements OnCompleteListener, AcknowledgePurchaseResponseListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ConsumeCallback(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onComplete(Task task) {
        // Any kind other than 4 ignores completion entirely.
        switch (this.kind) {
            case 4:
                ((ConfigFetcher) this.target).onConnectionDone((Task) this.payload);
                return;
            default:
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // A non-OK response code, or any kind other than 8, does nothing, so a failed
        // acknowledgement leaves the purchases as they were.
        if (this.kind == 8 && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ((PurchaseTokenHandler) this.target).parent.initialize();
        }
    }
}

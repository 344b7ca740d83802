/*
 * Base for callbacks that act on a BillingClient passed to handle.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

public abstract class ResultHandler {

    public abstract void handle(BillingClient client);
}

/*
 * Acknowledges a Play Billing purchase: it takes the purchase token from the purchase JSON and
 * sends an acknowledgement through the given BillingClient. The result goes to a ConsumeCallback
 * built around this handler.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

public final class PurchaseTokenHandler
  extends ResultHandler
{
  public final Purchase purchaseData;
  public final BillingManager parent;
  
  public PurchaseTokenHandler(BillingManager parent, Purchase purchaseData)
  {
    this.purchaseData = purchaseData;
    this.parent = parent;
  }
  
  @Override
  public final void handle(BillingClient responder)
  {
    JSONObject json = this.purchaseData.json;
    // Uses "token" when present and falls back to "purchaseToken".
    String token = json.optString("token", json.optString("purchaseToken"));
    if (token != null)
    {
      AcknowledgePurchaseParams request = new AcknowledgePurchaseParams();
      request.purchaseToken = token;
      responder.acknowledgePurchase(request, new ConsumeCallback(this, 8, this));
      return;
    }
    Logs.warn("Purchase token must be set");
  }
}

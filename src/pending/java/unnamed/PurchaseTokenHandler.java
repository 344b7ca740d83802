package unnamed;

import org.json.JSONObject;

public final class PurchaseTokenHandler
  extends ResultHandler
{
  public final PurchaseInfo purchaseData;
  public final BillingManager parent;
  
  public PurchaseTokenHandler(BillingManager parent, PurchaseInfo purchaseData)
  {
    this.purchaseData = purchaseData;
    this.parent = parent;
  }
  
  @Override
  public final void handle(BillingResponder responder)
  {
    JSONObject json = this.purchaseData.json;
    String token = json.optString("token", json.optString("purchaseToken"));
    if (token != null)
    {
      AcknowledgeRequest request = new AcknowledgeRequest();
      request.purchaseToken = token;
      responder.submit(request, new ConsumeCallback(this, 8, this));
      return;
    }
    Logs.warn("Purchase token must be set");
  }
}

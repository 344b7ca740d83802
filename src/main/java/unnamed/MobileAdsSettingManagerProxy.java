/*
 * Proxy for a remote binder that passes the mobile-ads settings manager creator descriptor and the
 * value 7 to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class MobileAdsSettingManagerProxy
  extends BinderProxyBase
{
  public MobileAdsSettingManagerProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 7);
  }
}

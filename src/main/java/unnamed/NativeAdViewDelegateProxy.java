/*
 * Wraps a binder as a ViewDelegateCreator, handing BinderProxyBase the binder, a fixed interface
 * descriptor and the constant 7.
 */
package unnamed;

import android.os.IBinder;

public final class NativeAdViewDelegateProxy extends BinderProxyBase implements ViewDelegateCreator {
    public NativeAdViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 7);
    }
}

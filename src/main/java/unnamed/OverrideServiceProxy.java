/*
 * Passes the binder, descriptor and kind on to BinderProxyBase unchanged and adds no methods of
 * its own.
 */
package unnamed;

import android.os.IBinder;

/** The client side of the billing test companion's override service. */
public final class OverrideServiceProxy extends BinderProxyBase implements OverrideServiceInterface {
    public OverrideServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}

/*
 * A plain BinderProxyBase whose binder, descriptor and integer all come from the caller.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase {

    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}

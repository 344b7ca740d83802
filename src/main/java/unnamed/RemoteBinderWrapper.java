/*
 * Wraps a remote IBinder, passing binder, descriptor and version unchanged to the base class.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderWrapper extends BinderProxyBase {

    public RemoteBinderWrapper(IBinder object, String descriptor, int theVersion) {
        super(object, descriptor, theVersion);
    }
}

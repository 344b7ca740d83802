/*
 * Only forwards the binder, interface token and kind to BinderProxy, and adds no calls of its own.
 */
package unnamed;

import android.os.IBinder;

/** Proxy of a Play services client's remote service, as a connected client hands it out. */
public class SignInService extends BinderProxy {
    public SignInService(IBinder remote, String interfaceToken, int kind) {
        super(remote, interfaceToken, kind);
    }
}

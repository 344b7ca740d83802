/*
 * Adds nothing to BinderProxy; the remote binder, interface token and kind are passed through
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

/** Proxy of the Maps projection delegate (IProjectionDelegate). */
public class ProjectionProxy extends BinderProxy {
    public ProjectionProxy(IBinder remote, String interfaceToken, int kind) {
        super(remote, interfaceToken, kind);
    }
}

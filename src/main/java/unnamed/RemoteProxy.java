/*
 * Forwards binder, descriptor and kind unchanged to BinderProxyBase and exposes the base's parcel
 * factory publicly as obtainRequest.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** A binder proxy whose requests start with the interface token. */
public class RemoteProxy extends BinderProxyBase {
    public RemoteProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    public final Parcel obtainRequest() {
        return obtainParcel();
    }
}

/*
 * Acts as the client-side binder proxy for a session service. Each method writes its arguments
 * into a parcel taken from obtainParcel, then sends it through sendTransaction under its own code:
 * open uses 3, prewarm 1 and endSession 2. The receiving side must read the fields back in the
 * same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class SessionBinderProxy extends BinderProxyBase implements SessionService {
    public SessionBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void open(RemoteHandle remoteHandle, String str, String str2, Bundle bundle, boolean z, OpenCallback openCallback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, remoteHandle);
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelHelper.writeParcelable(parcel, bundle);
        // The boolean travels as the int 1 or 0.
        parcel.writeInt(z ? 1 : 0);
        ParcelHelper.writeInterface(parcel, openCallback);
        sendTransaction(parcel, 3);
    }

    @Override
    public final void prewarm(RemoteHandle remoteHandle, List list, PrewarmCallback prewarmCallback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, remoteHandle);
        parcel.writeTypedList(list);
        ParcelHelper.writeInterface(parcel, prewarmCallback);
        sendTransaction(parcel, 1);
    }

    @Override
    public final void endSession(RemoteHandle remoteHandle, String str) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, remoteHandle);
        parcel.writeString(str);
        sendTransaction(parcel, 2);
    }
}

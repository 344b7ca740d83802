/*
 * Client-side binder proxy for the remote paid-event listener interface named in the constructor.
 * onPaidEvent writes the ad value into a parcel and sends it one-way as transaction 1. isEnabled
 * sends transaction 2 and reads an int reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzt;

public final class PaidEventListenerProxy extends BinderProxyBase implements PaidEventListenerApi {
    public PaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 7);
    }

    @Override
    public final void onPaidEvent(zzt adValue) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, adValue);
        sendOneWay(data, 1);
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        Parcel reply = sendAndReceive(obtainParcel(), 2);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // Any nonzero int counts as true; the reply parcel is recycled only after the value is
        // read.
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }
}

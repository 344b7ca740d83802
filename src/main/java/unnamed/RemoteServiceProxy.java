/*
 * Client side of a binder interface: holds the remote IBinder and its descriptor, and sends a
 * parcel under a given code while waiting for the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void transact(Parcel data, int code) throws RemoteException {
        IBinder binder = this.binder;
        Parcel reply = Parcel.obtain();

        try {
            // Flags 0 make the call synchronous, and readException rethrows an exception the
            // remote side wrote. Both parcels are recycled in finally, even on failure, so the
            // caller must not touch data afterwards.
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();

        }

    }
}

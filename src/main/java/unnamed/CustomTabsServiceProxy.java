/*
 * Client-side Binder proxy for the service's calls. Each method writes the interface token and its
 * arguments into a pooled Parcel, then makes a blocking transaction with its own code on the
 * remote binder. It rethrows any exception the remote side wrote, reads an int result and recycles
 * both parcels. Nothing is stored between calls except the remote binder.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsServiceProxy implements CallService {
    /**
     * Every call transacts on this binder, so it must be set before the first call; asBinder
     * returns it as it is.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean newSession(ClientCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token lets the receiving side check that the call is meant for this interface
            // descriptor; the arguments after it must be written in the order the receiver reads
            // them.
            _data.writeInterfaceToken(CallService.DESCRIPTOR);
            _data.writeStrongInterface(cb);
            // Flag 0 makes this a two-way call: the thread blocks until the reply parcel is
            // filled.
            this.remote.transact(3, _data, _reply, 0);
            // The remote side's exception is raised here, before the result is read, so a failed
            // call never returns a value.
            _reply.readException();
            // The boolean travels as an int; any non-zero value reads as true.
            return _reply.readInt() != 0;
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean warmup() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(CallService.DESCRIPTOR);
            // The single long argument is always 0 here.
            _data.writeLong(0L);
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final int postMessage(ClientCallback cb, String command, Bundle extras) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(CallService.DESCRIPTOR);
            _data.writeStrongInterface(cb);
            _data.writeString(command);
            ParcelUtils.write(_data, extras);
            this.remote.transact(8, _data, _reply, 0);
            _reply.readException();
            // The int reply is returned as is, unlike the other calls, which turn it into a
            // boolean.
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean requestPostMessageChannel(ClientCallback cb, Uri uri) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(CallService.DESCRIPTOR);
            _data.writeStrongInterface(cb);
            ParcelUtils.write(_data, uri);
            this.remote.transact(7, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean requestPostMessageChannelWithExtras(ClientCallback cb, Uri uri, Bundle extras) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(CallService.DESCRIPTOR);
            _data.writeStrongInterface(cb);
            ParcelUtils.write(_data, uri);
            ParcelUtils.write(_data, extras);
            // The uri is written before the extras, and the receiver must read them in that order.
            this.remote.transact(11, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}

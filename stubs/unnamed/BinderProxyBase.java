// Stand-in for Google Play services' binder proxy base (the client half of an AIDL interface in the
// gms libraries): holds the remote binder and its interface token, and writes, sends and reads the
// transaction parcels. The callers name its calls several ways; the calls of each group below do the
// same thing.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String interfaceToken;
    public final int kind;

    public BinderProxyBase(IBinder remote, String interfaceToken, int kind) {
        this.remote = remote;
        this.interfaceToken = interfaceToken;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.interfaceToken);
        return data;
    }

    public final Parcel prepareParcel() {
        return obtainParcel();
    }

    public final Parcel obtainData() {
        return obtainParcel();
    }

    // Two-way call: the reply is returned after its exception header was read; the caller recycles it.
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return transact(data, code);
    }

    public final Parcel sendAndReceive(Parcel data, int code) throws RemoteException {
        return transact(data, code);
    }

    public final Parcel transactAndReply(Parcel data, int code) throws RemoteException {
        return transact(data, code);
    }

    // Two-way call whose reply carries nothing but the exception header. Its callers declare no
    // RemoteException, so a dead remote surfaces unchecked.
    public final void transactParcel(Parcel data, int code) {
        try {
            transact(data, code).recycle();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void sendTransaction(Parcel data, int code) {
        transactParcel(data, code);
    }

    public final void dispatchParcel(Parcel data, int code) {
        transactParcel(data, code);
    }

    public final void transactVoid(Parcel data, int code) {
        transactParcel(data, code);
    }

    // One-way call: no reply.
    public final void transactOneway(Parcel data, int code) {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The gms proxy base passes this RemoteException on checked; here it is wrapped
            // unchecked.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public final void sendOneWay(Parcel data, int code) {
        transactOneway(data, code);
    }
}

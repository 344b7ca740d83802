// Stand-in for Google Play services' binder stub base used by the sign-in callbacks: checks the
// interface token of each incoming call and hands it to dispatchTransaction.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder {
    public final String descriptor;
    public final int kind;

    public BinderStub(String descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
        attachInterface(this instanceof IInterface ? (IInterface) this : null, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(this.descriptor);
        return dispatchTransaction(code, data, reply);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;
}

// Stand-in for Google Play services' binder stub base (the service half of an AIDL interface in the
// gms libraries): checks the interface token of each incoming call and hands it to the subclass's
// three-argument onTransact.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStubBase extends Binder implements IInterface {
    public final String descriptor;

    public RemoteStubBase(String descriptor) {
        this.descriptor = descriptor;
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(this.descriptor);
        return onTransact(code, data, reply);
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;
}

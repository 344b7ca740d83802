// Stand-in for a Google Play services remote call: its request goes to the service as one transaction,
// whose reply carries a Status for the listener (a failed call reports INTERNAL_ERROR, 8).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteCallTask {
    public final CallContext context;
    public final CallRequest request;
    public final CallListener listener;

    public RemoteCallTask(CallContext context, CallRequest request, CallListener listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    public void execute(IInterface service, int code) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Status status;
        try {
            IBinder binder = service.asBinder();
            data.writeInterfaceToken(binder.getInterfaceDescriptor());
            ParcelHelper.writeParcelable(data, this.request.payload);
            binder.transact(code, data, reply, 0);
            reply.readException();
            status = (Status) ParcelHelper.readTypedObject(reply, Status.CREATOR);
        } catch (RemoteException | RuntimeException e) {
            status = new Status(8, e.getMessage(), null, null);
        } finally {
            data.recycle();
            reply.recycle();
        }
        this.listener.onResult(status != null ? status : new Status(8, null, null, null));
    }
}

// Stand-in for Google Maps' GoogleMap (play-services-maps): the client of the map delegate.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public final class MarkerFactoryHolder {
    public final MapsDelegate delegate;
    public final ProjectionHolder projection;

    public MarkerFactoryHolder(MapsDelegate delegate) {
        this.delegate = delegate;
        this.projection = new ProjectionHolder(delegate);
    }

    public CameraPosition getCameraPosition() {
        try {
            Parcel reply = this.delegate.transact(this.delegate.obtainParcel(), 1);
            CameraPosition position = (CameraPosition) ParcelHelper.readTypedObject(reply, CameraPosition.CREATOR);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}

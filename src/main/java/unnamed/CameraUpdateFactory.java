/*
 * Builds Google Maps camera updates by calling the maps service's camera update factory over a
 * binder. cameraAt writes its arguments into a parcel from the shared delegate, sends transaction
 * 9, reads the returned update binder and wraps it in a MultiRoleAdapter. newLatLngBounds takes
 * the same path. delegate and cameraUpdateFactory are one object, so both names share one binder.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Google Maps' CameraUpdateFactory as the map code uses it: the maps service's camera update
 * factory (delegate, also named cameraUpdateFactory) and the updates built through it.
 */
public final class CameraUpdateFactory {
    public static final MapsDelegate delegate = new MapsDelegate(MapRenderer.cameraUpdates, MapRenderer.CAMERA);
    public static final BinderProxyBase cameraUpdateFactory = delegate;

    /** Centres the camera on latLng at the given zoom (newLatLngZoom, transaction 9). */
    public static MultiRoleAdapter cameraAt(LatLng latLng, float zoom) {
        try {
            Parcel data = delegate.obtainParcel();
            // The LatLng must be written before the zoom, because the factory reads the parcel in
            // that order.
            ParcelWriter.write(data, latLng);
            data.writeFloat(zoom);
            Parcel reply = delegate.transact(data, 9);
            // The reply holds one strong binder, the update's interface, and it is read before the
            // reply parcel is recycled.
            RemoteHandle update = BinderFactory.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new MultiRoleAdapter(update);
        } catch (RemoteException e) {
            // A failed call comes out as an unchecked IllegalStateException that wraps the
            // RemoteException, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only center and zoom are used, through the same transaction 9 as cameraAt.
     */
    public static MultiRoleAdapter newLatLngBounds(LatLng center, float zoom) {
        return cameraAt(center, zoom);
    }
}

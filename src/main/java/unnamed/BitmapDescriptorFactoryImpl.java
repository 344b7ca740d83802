/*
 * Proxy for the maps service's marker image factory, bound to its interface descriptor so that
 * transactions reach the right delegate.
 */
package unnamed;

import android.os.IBinder;

/** The client side of the maps service's marker image factory; fromBitmap is transaction 6. */
public final class BitmapDescriptorFactoryImpl extends RemoteProxy implements BitmapDescriptorFactory {
    public BitmapDescriptorFactoryImpl(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 0);
    }
}

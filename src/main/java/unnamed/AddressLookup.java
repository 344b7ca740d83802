/*
 * resolveAddress only queues a DispatchRunnable of kind 4 on the shared background executor and
 * returns at once. The callback comes later.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

/** Looks up the address at a location in the background and hands it to the callback on the main thread. */
public final class AddressLookup {
    public static void resolveAddress(Context context, LatLng location, AddressListener callback) {
        ExecutorHolder.backgroundExecutor.execute(new DispatchRunnable(4, callback, context, location));
    }
}

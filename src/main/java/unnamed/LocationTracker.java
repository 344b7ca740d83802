/*
 * Fetches the LocationManager once from the context and asks it for one fix per requestUpdates
 * call; the call needs location permission when it runs, since SuppressLint only quiets lint and a
 * missing grant makes the platform throw SecurityException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

/** Asks the system for the device location through a provider. */
public final class LocationTracker {
    public final LocationManager manager;

    public LocationTracker(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One location from the provider goes to the listener, on the looper (the calling thread's when null). */
    @SuppressLint("MissingPermission")
    public void requestUpdates(String provider, PositionListener listener, Looper looper, Object unused) {
        this.manager.requestSingleUpdate(provider, listener, looper != null ? looper : Looper.myLooper());
    }
}

/*
 * Callback receiving the ConnectionResult that describes why a Play services connection failed.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Hears the outcome of a Play services connection attempt. */
public interface ConnectionFailureHandler {
    void onConnectionFailed(ConnectionResult result);
}

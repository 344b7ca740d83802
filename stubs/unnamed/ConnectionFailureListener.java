// Stand-in for Google Play services' OnConnectionFailedListener (play-services-basement).
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onFailure(ConnectionResult result);
}

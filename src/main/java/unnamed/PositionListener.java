package unnamed;

import android.location.LocationListener;

/** Receives a device location. */
public interface PositionListener extends LocationListener {
}

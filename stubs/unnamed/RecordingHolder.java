// Stand-in for Google Maps' Marker (play-services-maps) as the camera code reads it: where it stands.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class RecordingHolder {
    public LatLng position;
}

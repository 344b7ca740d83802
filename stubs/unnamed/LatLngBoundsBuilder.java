// Stand-in for Google Maps' LatLngBounds.Builder (play-services-maps) under its shrunk name: collects
// points and builds the smallest bounds around them.
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class LatLngBoundsBuilder {
    private double south = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double west = Double.NaN;
    private double east = Double.NaN;

    public LatLngBoundsBuilder include(LatLng point) {
        this.south = Math.min(this.south, point.latitude);
        this.north = Math.max(this.north, point.latitude);
        double lng = point.longitude;
        if (Double.isNaN(this.west)) {
            this.west = lng;
            this.east = lng;
        } else if (!LatLngBounds.spans(this.west, this.east, lng)) {
            // Widen towards the side that makes the bounds grow the least.
            if (((this.west - lng) + 360.0d) % 360.0d < ((lng - this.east) + 360.0d) % 360.0d) {
                this.west = lng;
            } else {
                this.east = lng;
            }
        }
        return this;
    }

    public LatLngBounds build() {
        if (Double.isNaN(this.west)) {
            throw new IllegalStateException("no included points");
        }
        return new LatLngBounds(new LatLng(this.south, this.west), new LatLng(this.north, this.east));
    }
}

// Stand-in for Google Maps' MarkerOptions (play-services-maps): where a marker goes (b), its icon and
// the icon's anchor point.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng b;
    public Object icon;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;

    /**
     * Accepts null, unlike the library, which throws IllegalArgumentException.
     */
    public MarkerOptions position(LatLng position) {
        this.b = position;
        return this;
    }
}

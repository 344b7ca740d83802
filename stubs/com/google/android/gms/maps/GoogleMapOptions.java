// Stand-in for Google Maps' GoogleMapOptions (play-services-maps): how a map view starts (camera,
// bounds, gesture and UI flags, map type, colours).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptions {
    public Boolean b;
    public Boolean d;
    public int e = -1;
    public CameraPosition g;
    public Boolean i;
    public Boolean k;
    public Boolean n;
    public Boolean p;
    public Boolean q;
    public Boolean r;
    public Boolean t;
    public Boolean v;
    public Boolean w;
    public Float x;
    public Float y;
    public LatLngBounds A;
    public Boolean B;
    public Integer C;
    public String D;
    public int P;
}

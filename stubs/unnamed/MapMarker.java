// Stand-in for android-maps-extensions' Marker: a marker of the plain map renderer (MapRenderer), with
// its data, icon and visibility. This renderer does not cluster, so a marker holds no others.
package unnamed;

import java.util.ArrayList;

import com.google.android.gms.maps.model.LatLng;

public final class MapMarker extends RecordingHolder {
    public final MapRenderer renderer;
    public Object data;
    public Object icon;
    public float anchorU;
    public float anchorV;
    public boolean visible = true;

    public MapMarker(MapRenderer renderer, LatLng position) {
        this.renderer = renderer;
        this.position = position;
    }

    public Object getData() {
        return this.data;
    }

    public LatLng getPosition() {
        return this.position;
    }

    public boolean isCluster() {
        return false;
    }

    /** The markers of a cluster; none for a single marker. */
    public ArrayList getMarkers() {
        return null;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void remove() {
        this.renderer.markers.remove(this);
    }
}

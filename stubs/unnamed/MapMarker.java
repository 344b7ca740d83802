// Stand-in for android-maps-extensions' Marker: a marker of the plain map renderer (MapRenderer), with
// its data, icon and visibility; a cluster marker holds the markers it stands for.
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
    public ArrayList children;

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
        return this.children != null;
    }

    /** The markers of a cluster; none for a single marker. */
    public ArrayList getMarkers() {
        return this.children;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void remove() {
        this.renderer.clusters.remove(this);
    }
}

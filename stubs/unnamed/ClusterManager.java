// Stand-in for android-maps-extensions' marker manager: the map markers are created on (factory),
// the store of the markers shown and the markers by their data. With clustering on, the markers
// that fall in one grid cell of clusterSize screen pixels at the camera's zoom are shown as one
// cluster marker, placed at their mean position, with the icon the cluster options provider gives.
package unnamed;

import com.androidmapsextensions.ClusteringSettings;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ClusterManager {
    public final MarkerFactoryHolder factory;
    public final MarkerStore store;
    public final HashMap markers = new HashMap();
    /** Every marker added and not removed, clustered or not. */
    public final ArrayList<MapMarker> all = new ArrayList<>();
    public ClusteringSettings settings = new ClusteringSettings().enabled(false);

    public ClusterManager(MarkerFactoryHolder factory, MapRenderer renderer) {
        this.factory = factory;
        this.store = new MarkerStore(renderer);
        renderer.clusters = this;
    }

    public void add(MapMarker marker) {
        this.all.add(marker);
        refresh();
    }

    public void remove(MapMarker marker) {
        this.all.remove(marker);
        this.markers.values().remove(marker);
        refresh();
    }

    /** Puts on the renderer the markers to show: each alone, or its cell's cluster. */
    public void refresh() {
        MapRenderer renderer = this.store.renderer;
        renderer.markers.clear();
        if (!this.settings.enabled) {
            renderer.markers.addAll(this.all);
            return;
        }
        double scale = 256.0d * Math.pow(2, renderer.zoom) / this.settings.clusterSize;
        LinkedHashMap<String, ArrayList<MapMarker>> cells = new LinkedHashMap<>();
        // Every marker is bucketed here; in android-maps-extensions only visible markers of one
        // cluster group cluster together, and not-clustered markers stay alone.
        for (MapMarker marker : this.all) {
            String cell = (long) Math.floor(MapRenderer.worldX(marker.position.longitude) * scale) + ","
                    + (long) Math.floor(MapRenderer.worldY(marker.position.latitude) * scale);
            cells.computeIfAbsent(cell, key -> new ArrayList<>()).add(marker);
        }
        for (ArrayList<MapMarker> cell : cells.values()) {
            if (cell.size() == 1) {
                renderer.markers.add(cell.get(0));
                continue;
            }
            double lat = 0, lng = 0;
            for (MapMarker marker : cell) {
                lat += marker.position.latitude / cell.size();
                lng += marker.position.longitude / cell.size();
            }
            MapMarker cluster = new MapMarker(renderer, new LatLng(lat, lng));
            cluster.children = cell;
            if (this.settings.clusterOptionsProvider != null) {
                ClusterIconResult options = this.settings.clusterOptionsProvider.computeLayout(new ArrayList(cell));
                cluster.icon = options.icon;
                cluster.anchorU = options.anchor;
                cluster.anchorV = options.anchor;
            }
            renderer.markers.add(cluster);
        }
    }
}

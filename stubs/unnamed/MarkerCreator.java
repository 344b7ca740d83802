// Stand-in for android-maps-extensions' GoogleMap (over Google Maps' GoogleMap): adds markers to the
// plain map renderer, moves its camera with camera updates (objects whose binder is the update the
// camera update factory made), keeps the marker click listener and hands clustering to the marker
// manager.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.androidmapsextensions.ClusteringSettings;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MarkerCreator extends MarkerCreatorHolder implements MarkerFactory {
    public final MapRenderer renderer;
    public final MarkerFactoryHolder map;
    public final ClusterManager clusterManager;

    public MarkerCreator(MapRenderer renderer) {
        super(new ClusterManager(new MarkerFactoryHolder(new MapsDelegate(renderer.map, MapRenderer.MAP)), renderer));
        this.renderer = renderer;
        this.clusterManager = this.owner;
        this.map = this.owner.factory;
    }

    public MapUiSettings settings() {
        try {
            Parcel reply = this.map.delegate.transact(this.map.delegate.obtainParcel(), 25);
            MapUiSettings settings = new MapUiSettings(reply.readStrongBinder());
            reply.recycle();
            return settings;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    void send(int code, Object update) {
        Parcel data = this.map.delegate.obtainParcel();
        data.writeStrongBinder(((IInterface) update).asBinder());
        this.map.delegate.transactVoid(data, code);
    }

    public void moveCamera(Object update) {
        send(4, update);
    }

    public void animate(Object update) {
        send(5, update);
    }

    /**
     * Left and right are always sent as 0, where Google Maps' setPadding takes all four sides.
     */
    public void setPadding(int top, int bottom) {
        Parcel data = this.map.delegate.obtainParcel();
        data.writeInt(0);
        data.writeInt(top);
        data.writeInt(0);
        data.writeInt(bottom);
        this.map.delegate.transactVoid(data, 39);
    }

    public void setClustering(ClusteringSettings settings) {
        this.clusterManager.settings = settings;
        this.clusterManager.refresh();
    }

    public void setOnMarkerClickListener(MarkerClickListener listener) {
        this.renderer.markerClickListener = listener;
    }

    public MapMarker addMarker(MarkerSpec spec) {
        return create(spec);
    }

    @Override
    public MapMarker create(MarkerSpec spec) {
        MarkerOptions options = (MarkerOptions) spec.options;
        // Only the icon, the anchor and the one value given to MapMarker reach the marker, where
        // the real map also applies title, snippet, rotation and visibility.
        MapMarker marker = new MapMarker(this.renderer, options.b);
        marker.data = spec.tag;
        marker.icon = options.icon;
        marker.anchorU = options.anchorU;
        marker.anchorV = options.anchorV;
        if (spec.tag != null) {
            this.clusterManager.markers.put(spec.tag, marker);
        }
        this.clusterManager.add(marker);
        return marker;
    }
}

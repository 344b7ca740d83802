// Stand-in for play-services-maps' MapView delegate (the LifecycleDelegate of a map view): the proxy
// of its IMapViewDelegate.
package unnamed;

public final class MapViewDelegate implements SessionCredential {
    public final MapViewDelegateProxy proxy;

    public MapViewDelegate(MapRenderer renderer) {
        this.proxy = new MapViewDelegateProxy(renderer.mapView);
    }
}

// Stand-in for a Google Play services DeferredLifecycleHelper step: a lifecycle call of the map view,
// run once its delegate exists (kind 1 start, IMapViewDelegate code 12; kind 2 resume, code 3).
package unnamed;

public final class MapListener {
    public final MapController controller;
    public final int kind;

    public MapListener(MapController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public void release() {
        MapViewDelegateProxy proxy = this.controller.delegate.proxy;
        proxy.transactVoid(proxy.obtainParcel(), this.kind == 1 ? 12 : 3);
    }
}

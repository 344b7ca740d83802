// Stand-in for play-services-maps' IMapViewDelegate proxy: sends the map view's lifecycle calls.
package unnamed;

import android.os.IBinder;

public final class MapViewDelegateProxy extends BinderProxyBase {
    public MapViewDelegateProxy(IBinder remote) {
        super(remote, MapRenderer.VIEW, 0);
    }
}

// Stand-in for android-maps-extensions' marker manager: the map markers are created on (factory),
// the store of the markers shown and the markers by their data.
package unnamed;

import java.util.HashMap;

public final class ClusterManager {
    public final MarkerFactoryHolder factory;
    public final MarkerStore store;
    public final HashMap markers = new HashMap();

    public ClusterManager(MarkerFactoryHolder factory, MapRenderer renderer) {
        this.factory = factory;
        this.store = new MarkerStore(renderer);
    }
}

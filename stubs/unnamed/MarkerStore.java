// Stand-in for android-maps-extensions' marker store: the markers shown on the map.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MarkerStore {
    public final MapRenderer renderer;

    public MarkerStore(MapRenderer renderer) {
        this.renderer = renderer;
    }

    public List getMarkers() {
        return new ArrayList<>(this.renderer.markers);
    }
}

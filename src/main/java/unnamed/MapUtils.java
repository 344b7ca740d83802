package unnamed;

import java.util.AbstractMap;

public final class MapUtils {
    // Returns the first map with the second's entries added, copying it first when it is not mutable.
    public static final MapBuilder mergeMaps(Object obj, Object obj2) {
        MapBuilder mapBuilder = (MapBuilder) obj;
        AbstractMap other = (MapBuilder) obj2;
        // An empty second map returns the first unchanged, even when it is not mutable.
        if (!other.isEmpty()) {
            // A non-mutable first map is never modified. An empty one is replaced by a new
            // builder, otherwise it is copied.
            if (!mapBuilder.mutable) {
                if (mapBuilder.isEmpty()) {
                    mapBuilder = new MapBuilder();
                } else {
                    mapBuilder = new MapBuilder(mapBuilder);
                    mapBuilder.mutable = true;
                }
            }
            mapBuilder.ensureMutable();
            if (!other.isEmpty()) {
                mapBuilder.putAll(other);
            }
        }
        return mapBuilder;
    }
}

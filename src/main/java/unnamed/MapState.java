/*
 * A plain holder with four public fields, each null until the filter step assigns it; nothing here
 * keeps the lists consistent.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

/**
 * The recordings of the map for one filter run: those shown, those newly shown, those no longer
 * shown, and the bounds of all shown (null when none).
 */
public final class MapState {
    public ArrayList visibleItems;
    public ArrayList added;
    public ArrayList removed;
    public LatLngBounds bounds;
}

/*
 * The static helper returns the map view's first child, checking the count first so an empty map
 * view gives null.
 */
package unnamed;

import android.view.View;

import com.androidmapsextensions.MapView;

/** Helpers of a map view: the view inside it that takes clicks. */
public final class MapViews {
    /** The map's drawn view, or null before the map view holds one. */
    public static View findClickTarget(MapView mapView) {
        return mapView.getChildCount() > 0 ? mapView.getChildAt(0) : null;
    }
}

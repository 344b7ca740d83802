// Stand-in for android-maps-extensions' GoogleMap.OnMarkerClickListener: told which marker was clicked.
package unnamed;

public interface MarkerClickListener {
    boolean onMarkerClick(MapMarker marker);
}

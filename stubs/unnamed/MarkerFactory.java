// Stand-in for android-maps-extensions' GoogleMap as the marker code uses it: adds a marker.
package unnamed;

public interface MarkerFactory {
    MapMarker create(MarkerSpec spec);
}

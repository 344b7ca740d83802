// Stand-in for android-maps-extensions' map wrapper base: holds the marker manager.
package unnamed;

public class MarkerCreatorHolder {
    public final ClusterManager owner;

    public MarkerCreatorHolder(ClusterManager owner) {
        this.owner = owner;
    }
}

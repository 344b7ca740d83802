// Stand-in for Google Play services' LifecycleDelegate: the map view's delegate once it exists.
package unnamed;

public interface SessionCredential {
}

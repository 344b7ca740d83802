// Stand-in for Google Maps' GoogleMap as its camera-position call reads it: the map delegate's proxy.
package unnamed;

public final class CameraPositionHolder {
    public final ProviderClient binder;

    public CameraPositionHolder(ProviderClient binder) {
        this.binder = binder;
    }
}

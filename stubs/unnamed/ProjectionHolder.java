// Stand-in for Google Maps' GoogleMap as the projection code reads it: the map delegate to ask.
package unnamed;

public final class ProjectionHolder {
    public final BinderProxyBase delegate;

    public ProjectionHolder(BinderProxyBase delegate) {
        this.delegate = delegate;
    }
}

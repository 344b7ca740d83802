/*
 * Immutable pairing of a ServiceDependency with its ServiceConfig, fixed in the constructor and
 * read through public fields.
 */
package unnamed;

/** A service built from its dependency and its configuration. */
public final class ComposedService {
    public final ServiceDependency dependency;
    public final ServiceConfig config;

    public ComposedService(ServiceDependency dependency, ServiceConfig config) {
        this.dependency = dependency;
        this.config = config;
    }
}

/*
 * An immutable holder that groups the five parts of a service so they can be passed together. Each
 * field is assigned once in the constructor, and nothing here checks for null.
 */
package unnamed;

/** A service built from its request and response policies, defaults, configuration and dependency provider. */
public final class ServiceBundle {
    public final RequestPolicy requestPolicy;
    public final ResponsePolicy responsePolicy;
    public final PolicyDefaults defaults;
    public final ServiceConfig config;
    public final ValueProvider dependency;

    public ServiceBundle(RequestPolicy requestPolicy, ResponsePolicy responsePolicy, PolicyDefaults defaults, ServiceConfig config, ValueProvider dependency) {
        this.requestPolicy = requestPolicy;
        this.responsePolicy = responsePolicy;
        this.defaults = defaults;
        this.config = config;
        this.dependency = dependency;
    }
}

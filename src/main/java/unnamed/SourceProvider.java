package unnamed;

/**
 * A provider of one of the ads dependency graph's objects (see InstanceFactory).
 */
public interface SourceProvider extends InstanceFactory {
}

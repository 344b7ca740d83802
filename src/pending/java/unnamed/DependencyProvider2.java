package unnamed;

/**
 * A marker that also lists the markers it depends on.
 */
public interface DependencyProvider2 extends ComponentMarker {
    ComponentMarker[] getDependencies();
}

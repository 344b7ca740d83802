package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * A marker that also lists the markers it depends on.
 */
public interface DependencyProvider2 extends KSerializer {
    KSerializer[] getDependencies();
}

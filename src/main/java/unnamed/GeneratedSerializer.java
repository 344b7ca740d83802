/*
 * Extends KSerializer with one method that returns the serializers this serializer depends on.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * A serializer that also lists the serializers it depends on (kotlinx.serialization's GeneratedSerializer).
 */
public interface GeneratedSerializer extends KSerializer {
    KSerializer[] getDependencies();
}

package unnamed;

import java.lang.reflect.Type;

/**
 * Builds an object of the requested type from a parsed element, using the context for nested
 * values.
 */
public interface ValueDeserializer {
    Object deserialize(AbstractTag element, Type type, DeserializationContext context);
}

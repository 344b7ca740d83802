/*
 * Single-method deserializer with Gson's signature, turning a JSON element of a target type into
 * an object.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface ValueDeserializer {
    Object deserialize(JsonElement element, Type type, JsonDeserializationContext context);
}

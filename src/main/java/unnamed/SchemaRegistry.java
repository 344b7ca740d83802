/*
 * schemaFor looks the type up in a concurrent map. On a miss it builds a ReflectiveSchema from
 * what the default instance's dynamicMethod(3) returns.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One schema per message type, made from the type's message info on first use.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentHashMap<Class, MessageSchemaBase> schemas = new ConcurrentHashMap<>();

    public MessageSchemaBase schemaFor(Class type) {
        MessageSchemaBase schema = this.schemas.get(type);
        if (schema == null) {
            GeneratedMessageBase defaultInstance = GeneratedMessageBase.defaultInstanceOf(type);
            schema = new ReflectiveSchema((RawMessageInfo) defaultInstance.dynamicMethod(3), type);
            // Two threads may build at once; putIfAbsent keeps the first, and the other adopts it,
            // so every caller gets one shared schema per type.
            MessageSchemaBase previous = this.schemas.putIfAbsent(type, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }
}

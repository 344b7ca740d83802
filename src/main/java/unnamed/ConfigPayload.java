/*
 * Declares a message type with one shared default instance, registered at class initialization and
 * returned by getDefaultInstance, so every caller gets the same object.
 */
package unnamed;

/**
 * A message nested in ConfigMessage; its fields are not known, so all it carries stays in unknown fields.
 */
public final class ConfigPayload extends GeneratedMessageBase {
    private static final ConfigPayload DEFAULT_INSTANCE = new ConfigPayload();

    static {
        registerDefaultInstance(ConfigPayload.class, DEFAULT_INSTANCE);
    }

    public static ConfigPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

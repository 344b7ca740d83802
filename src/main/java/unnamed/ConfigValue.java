/*
 * Declares a message type and statically registers its one default instance when the class first
 * initializes.
 */
package unnamed;

/**
 * A message nested in ConfigMessage; its fields are not known, so all it carries stays in unknown fields.
 */
public final class ConfigValue extends GeneratedMessageBase {
    private static final ConfigValue DEFAULT_INSTANCE = new ConfigValue();

    static {
        registerDefaultInstance(ConfigValue.class, DEFAULT_INSTANCE);
    }
}

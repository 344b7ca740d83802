/*
 * Declares a message type and registers its single default instance in a static block when the
 * class is first initialized.
 */
package unnamed;

/**
 * A message nested in ConfigMessage; its fields are not known, so all it carries stays in unknown fields.
 */
public final class ConfigDetails extends GeneratedMessageBase {
    private static final ConfigDetails DEFAULT_INSTANCE = new ConfigDetails();

    static {
        registerDefaultInstance(ConfigDetails.class, DEFAULT_INSTANCE);
    }
}

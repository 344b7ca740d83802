/*
 * A generated message type with no declared fields; its static block registers one shared empty
 * instance.
 */
package unnamed;

/**
 * A message nested in ProtoSettings; its fields are not known, so all it carries stays in unknown fields.
 */
public final class AlternateSettings extends GeneratedMessageBase {
    private static final AlternateSettings DEFAULT_INSTANCE = new AlternateSettings();

    static {
        // Runs once, when the class is first initialized, before any use of the default instance.
        registerDefaultInstance(AlternateSettings.class, DEFAULT_INSTANCE);
    }
}

/*
 * Registers its single default instance at class initialization, so lookups by class through
 * GeneratedMessageBase find it.
 */
package unnamed;

/**
 * A message nested in ProtoSettings2; its fields are not known, so all it carries stays in unknown fields.
 */
public final class SecondarySettings extends GeneratedMessageBase {
    private static final SecondarySettings DEFAULT_INSTANCE = new SecondarySettings();

    static {
        registerDefaultInstance(SecondarySettings.class, DEFAULT_INSTANCE);
    }
}

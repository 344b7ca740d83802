/*
 * Registers its one default instance when the class loads, so lookups of PrimarySettings by class
 * find it.
 */
package unnamed;

/**
 * A message nested in ProtoSettings2; its fields are not known, so all it carries stays in unknown fields.
 */
public final class PrimarySettings extends GeneratedMessageBase {
    private static final PrimarySettings DEFAULT_INSTANCE = new PrimarySettings();

    static {
        registerDefaultInstance(PrimarySettings.class, DEFAULT_INSTANCE);
    }
}

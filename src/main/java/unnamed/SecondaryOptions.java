/*
 * Registers one shared default instance when the class initializes, so GeneratedMessageBase
 * lookups by class can find it.
 */
package unnamed;

/**
 * A message nested in ProtoSettings; its fields are not known, so all it carries stays in unknown fields.
 */
public final class SecondaryOptions extends GeneratedMessageBase {
    private static final SecondaryOptions DEFAULT_INSTANCE = new SecondaryOptions();

    static {
        registerDefaultInstance(SecondaryOptions.class, DEFAULT_INSTANCE);
    }
}

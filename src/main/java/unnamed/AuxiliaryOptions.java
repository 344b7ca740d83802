/*
 * An empty message type; its single default instance is created and registered with the base class
 * when the class loads.
 */
package unnamed;

/**
 * A message nested in ProtoSettings; its fields are not known, so all it carries stays in unknown fields.
 */
public final class AuxiliaryOptions extends GeneratedMessageBase {
    private static final AuxiliaryOptions DEFAULT_INSTANCE = new AuxiliaryOptions();

    static {
        registerDefaultInstance(AuxiliaryOptions.class, DEFAULT_INSTANCE);
    }
}

/*
 * Holds the one default ProtoConfig, registers it under its class when the class loads, and
 * getDefaultInstance always returns that same object.
 */
package unnamed;

/**
 * A message nested in ProtoDataMessage; its fields are not known, so all it carries stays in unknown fields.
 */
public final class ProtoConfig extends GeneratedMessageBase {
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    static {
        registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

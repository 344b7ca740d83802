/*
 * Protobuf-lite message with no known fields; the static block registers its default instance for
 * runtime lookup.
 */
package unnamed;

/**
 * A message nested in ProtoSettings; its fields are not known, so all it carries stays in unknown fields.
 */
public final class TextSettings extends GeneratedMessageBase {
    private static final TextSettings DEFAULT_INSTANCE = new TextSettings();

    static {
        registerDefaultInstance(TextSettings.class, DEFAULT_INSTANCE);
    }
}

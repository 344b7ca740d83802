/*
 * Protobuf-lite message with no known fields; the static block registers its default instance so
 * the runtime can find it when parsing.
 */
package unnamed;

/**
 * A message nested in KeyProto; its fields are not known, so all it carries stays in unknown fields.
 */
public final class TemplateProto extends GeneratedMessageBase {
    private static final TemplateProto DEFAULT_INSTANCE = new TemplateProto();

    static {
        registerDefaultInstance(TemplateProto.class, DEFAULT_INSTANCE);
    }

    public static TemplateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

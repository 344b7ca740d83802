/*
 * The static block registers the single shared default instance when the class loads, and
 * getDefaultInstance always returns that same object.
 */
package unnamed;

/**
 * A message nested in ProtoMessage; its fields are not known, so all it carries stays in unknown fields.
 */
public final class MessageHeader extends GeneratedMessageBase {
    private static final MessageHeader DEFAULT_INSTANCE = new MessageHeader();

    static {
        registerDefaultInstance(MessageHeader.class, DEFAULT_INSTANCE);
    }

    public static MessageHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

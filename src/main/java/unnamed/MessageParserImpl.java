/*
 * Parsing goes through GeneratedMessageBase.parseMessage with the stored default instance as the
 * type template. The parser keeps no other state, so one parser can serve many parses.
 */
package unnamed;

/**
 * Parser that makes each message from a new instance of the default instance's type.
 */
public final class MessageParserImpl extends MessageParser {
    public final GeneratedMessageBase defaultInstance;

    public MessageParserImpl(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageBase parsePartialFrom(ByteInput input, ExtensionLookup registry) {
        return GeneratedMessageBase.parseMessage(this.defaultInstance, input, registry);
    }
}

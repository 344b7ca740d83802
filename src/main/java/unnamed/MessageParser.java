/*
 * Subclasses turn bytes from a ByteInput into one message, using the registry.
 */
package unnamed;

/**
 * Parses messages of one type.
 */
public abstract class MessageParser {

    public abstract GeneratedMessageBase parsePartialFrom(ByteInput input, ExtensionLookup registry);
}

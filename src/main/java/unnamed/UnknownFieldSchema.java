/*
 * Reads the unknown field set of a message, with SHARED as the one shared instance.
 */
package unnamed;

/**
 * Access to the unknown fields that a message keeps.
 */
public final class UnknownFieldSchema {
    public static final UnknownFieldSchema SHARED = new UnknownFieldSchema();

    public static UnknownFieldSet getFromMessage(Object message) {
        // The message must be a GeneratedMessageBase, or the cast throws ClassCastException.
        return ((GeneratedMessageBase) message).unknownFields;
    }
}

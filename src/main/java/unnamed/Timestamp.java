/*
 * Protobuf-lite message with no known fields; its default instance is registered when the class
 * loads.
 */
package unnamed;

/**
 * A message nested in ProtoDataMessage; its fields are not known, so all it carries stays in unknown fields.
 */
public final class Timestamp extends GeneratedMessageBase {
    public static final Timestamp DEFAULT = new Timestamp();

    static {
        registerDefaultInstance(Timestamp.class, DEFAULT);
    }
}

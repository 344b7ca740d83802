/*
 * Each method takes the message it works on as an argument, so one schema object serves every
 * message of its type.
 */
package unnamed;

/**
 * What the runtime does with the messages of one type.
 */
public interface MessageSchemaBase {
    void makeImmutable(Object message);

    boolean contentEquals(GeneratedMessageBase message, GeneratedMessageBase other);

    int serializedSize(GeneratedMessageBase message);

    void writeTo(Object message, OutputEncoder output);

    GeneratedMessageBase newInstance();

    int contentHash(GeneratedMessageBase message);

    void mergeFrom(Object message, Object other);

    boolean isInitialized(Object message);
}

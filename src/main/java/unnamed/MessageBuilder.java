/*
 * The builder owns one message at a time. buildPartial freezes it and hands out that same object,
 * and copyOnWrite later swaps in a new mutable instance merged from it, so a built message never
 * changes afterwards.
 */
package unnamed;

/**
 * Builds a message by writing into a mutable instance; a built message is copied before the next
 * write.
 */
public class MessageBuilder {
    public final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase message;

    public MessageBuilder(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance.newMutableInstance();
    }

    public final void copyOnWrite() {
        if (!this.message.isMutable()) {
            GeneratedMessageBase copy = this.defaultInstance.newMutableInstance();
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, this.message);
            this.message = copy;
        }
    }

    public final GeneratedMessageBase buildPartial() {
        if (this.message.isMutable()) {
            this.message.makeImmutable();
        }
        return this.message;
    }

    public final GeneratedMessageBase build() {
        GeneratedMessageBase result = buildPartial();
        // build differs from buildPartial only by passing the result to checkInitialized.
        GeneratedMessageBase.checkInitialized(result);
        return result;
    }
}

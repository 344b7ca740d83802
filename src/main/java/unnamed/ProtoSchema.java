/*
 * Acts as a message schema that works only on a message's unknown-field set: equality compares
 * those sets, size sums them as message-set items, and merging delegates to SchemaUtil. New
 * instances come from the default prototype stored beside the raw message info. Writing and
 * initialization checks throw, and makeImmutable throws after freezing the unknown fields.
 */
package unnamed;

public final class ProtoSchema implements MessageSchemaBase {
    public final RawMessageInfo messageInfo;
    public final GeneratedMessageBase defaultInstance;

    public ProtoSchema(RawMessageInfo schemaInfo, GeneratedMessageBase prototype) {
        ExtensionSupport extensionSupport = SchemaDefaults.extensionSupport;
        this.messageInfo = schemaInfo;
        this.defaultInstance = prototype;
    }

    @Override // unnamed.MessageSchemaBase
    public final void makeImmutable(Object message) {
        this.messageInfo.getClass();
        UnknownFieldSet unknownFields = ((GeneratedMessageBase) message).unknownFields;
        // Freezing happens before the throw, so a caller that catches the exception still holds a
        // message whose unknown-field set is marked immutable.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        ExtensionSupport extensionSupport = SchemaDefaults.extensionSupport;
        throw ThrowHelper.unexpected(message);
    }

    @Override // unnamed.MessageSchemaBase
    public final boolean contentEquals(GeneratedMessageBase message, GeneratedMessageBase message2) {
        return message.unknownFields.equals(message2.unknownFields);
    }

    @Override // unnamed.MessageSchemaBase
    public final int serializedSize(GeneratedMessageBase message) {
        UnknownFieldSet unknownFields = ((GeneratedMessageBase) message).unknownFields;
        // -1 means "not yet computed". Each field counts as a message-set item (start and end tags,
        // type id and message bytes); the sum is cached, so later calls return the stored value
        // without recomputing.
        int n = unknownFields.memoizedSize;
        if (n == -1) {
            n = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                int valueSize = ((ByteSequence) unknownFields.values[i]).size();
                // Shifting each stored tag right by three drops its low three bits. For example, a
                // 5-byte value adds the fixed tag sizes, the size of the length prefix for 5, and
                // the 5 bytes themselves.
                n += OutputEncoder.uint32Size(8) * 2 + OutputEncoder.uint32Size(16) + OutputEncoder.uint32Size(unknownFields.tags[i] >>> 3)
                        + OutputEncoder.uint32Size(24) + OutputEncoder.uint32Size(valueSize) + valueSize;
            }
            unknownFields.memoizedSize = n;
        }
        return n;
    }

    @Override // unnamed.MessageSchemaBase
    public final void writeTo(Object obj, OutputEncoder output) {
        throw ThrowHelper.unexpected(obj);
    }

    @Override // unnamed.MessageSchemaBase
    public final GeneratedMessageBase newInstance() {
        GeneratedMessageBase prototype = this.defaultInstance;
        // A non-null prototype always passes this test, so the result is whatever its
        // dynamicMethod(4) returns.
        if (prototype instanceof GeneratedMessageBase) {
            return (GeneratedMessageBase) prototype.dynamicMethod(4);
        }
        MessageBuilder forwardingSource = (MessageBuilder) prototype.dynamicMethod(5);
        // A builder message that is still mutable is first frozen through its registered schema
        // and then marked immutable, so this path never hands back an editable message.
        if (forwardingSource.message.isMutable()) {
            GeneratedMessageBase message = forwardingSource.message;
            message.getClass();
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
        }
        GeneratedMessageBase message2 = forwardingSource.message;
        return message2;
    }

    @Override // unnamed.MessageSchemaBase
    public final int contentHash(GeneratedMessageBase message) {
        message.unknownFields.getClass();
        // The hash ignores content beyond the null check, so every message hashes alike; this
        // stays consistent with contentEquals.
        return 506991;
    }

    @Override // unnamed.MessageSchemaBase
    public final void mergeFrom(Object message, Object message2) {
        SchemaUtil.mergeUnknownFields(message, message2);
    }

    @Override // unnamed.MessageSchemaBase
    public final boolean isInitialized(Object message) {
        throw ThrowHelper.unexpected(message);
    }
}

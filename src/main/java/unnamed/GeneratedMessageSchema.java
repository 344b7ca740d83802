/*
 * Schema for GeneratedMessageBase messages that acts only on each message's unknown-field set:
 * equality, hash, merge and size all read or write unknownFields. serializedSize caches its total
 * in the set's memoizedSize, where -1 means not yet computed, so later calls return the stored
 * number. newInstance works from the default instance given to the constructor.
 */
package unnamed;

public final class GeneratedMessageSchema implements MessageSchemaBase {
    public final GeneratedMessageBase defaultInstance;
    public final UnknownFieldSchema unknownFieldSchema;

    public GeneratedMessageSchema(UnknownFieldSchema unknownFieldSchema, GeneratedMessageBase defaultInstance) {
        super();
        UnknownFieldSchema sharedSchema = UnknownFieldSchema.SHARED;
        this.unknownFieldSchema = unknownFieldSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final boolean contentEquals(GeneratedMessageBase first, GeneratedMessageBase second) {
        // Only the unknown-field sets are compared; contentHash likewise hashes only that set.
        if(!first.unknownFields.equals(second.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public final void makeImmutable(Object message) {
        this.unknownFieldSchema.getClass();
        UnknownFieldSet unknownFields = ((GeneratedMessageBase)message).unknownFields;
        // The mutable flag is cleared before the throw below, so a caller that catches the
        // exception finds the flag already false.
        if(unknownFields.mutable) {
            unknownFields.mutable = false;
        }

        UnknownFieldSchema sharedSchema = UnknownFieldSchema.SHARED;
        throw ThrowHelper.unexpected(message);
    }

    public final void mergeFromStream(Object message, ByteInput reader, ExtensionLookup extensionRegistry) {
        this.unknownFieldSchema.getClass();
        UnknownFieldSchema.getFromMessage(message);
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final GeneratedMessageBase newInstance() {
        MessageBuilder defaultInstanceBuilder;
        boolean isMessage = this.defaultInstance instanceof GeneratedMessageBase;
        if(!isMessage) {
            defaultInstanceBuilder = (MessageBuilder)this.defaultInstance.dynamicMethod(5);
            if(!defaultInstanceBuilder.message.isMutable()) {
                return defaultInstanceBuilder.message;
            }

            defaultInstanceBuilder.message.getClass();
            SchemaRegistry.INSTANCE.schemaFor(defaultInstanceBuilder.message.getClass()).makeImmutable(defaultInstanceBuilder.message);
            defaultInstanceBuilder.message.markImmutable();
            return defaultInstanceBuilder.message;
        }

        // With a non-null default instance the result is a fresh mutable instance from
        // newMutableInstance, not the default itself.
        return this.defaultInstance.newMutableInstance();
    }

    @Override
    public final int serializedSize(GeneratedMessageBase message) {
        UnknownFieldSet unknownFields = message.unknownFields;
        int res = unknownFields.memoizedSize;
        // A memoized size of -1 marks the total as not yet computed; the sum is then stored so
        // later calls skip the loop.
        if(res == -1) {
            res = 0;
            int i = 0;
            while(i < unknownFields.count) {
                int tag = unknownFields.tags[i];
                // The low three bits of each tag are dropped to get the field number, e.g. tag 42
                // gives field 5.
                int fieldNumber = tag >>> 3;
                ByteSequence value = (ByteSequence)unknownFields.values[i];
                int firstTagSize = OutputEncoder.uint32Size(8);
                int secondTagSize = OutputEncoder.uint32Size(16);
                int fieldNumberSize = OutputEncoder.uint32Size(fieldNumber) + secondTagSize;
                int thirdTagSize = OutputEncoder.uint32Size(24);
                int valueSize = value.size();
                // Per entry this adds the size of tag 8 twice, of tag 16 plus the field number, a
                // length prefix plus the value bytes, and tag 24; if uint32Size gives 1 for values
                // under 128, field 5 with a 10-byte value adds 1+1+2+1+10+1 = 16.
                res = firstTagSize + firstTagSize + fieldNumberSize + OutputEncoder.uint32Size(valueSize) + valueSize + thirdTagSize + res;

                ++i;
            }

            unknownFields.memoizedSize = res;
        }

        return res;
    }

    @Override
    public final void mergeFrom(Object target, Object source) {
        // Merging handles only unknown fields, delegated to SchemaUtil.mergeUnknownFields with the
        // target first.
        SchemaUtil.mergeUnknownFields(target, source);
    }

    @Override
    public final void writeTo(Object message, OutputEncoder writer) {
        throw ThrowHelper.unexpected(message);
    }

    public final void parseFrom(Object message, byte[] data, int offset, int limit, Object registers) {
        // A message still holding the shared UnknownFieldSet.EMPTY is given its own new set first;
        // that replacement stays even though the method then throws.
        if(((GeneratedMessageBase)message).unknownFields == UnknownFieldSet.EMPTY) {
            ((GeneratedMessageBase)message).unknownFields = UnknownFieldSet.newInstance();
        }

        throw ThrowHelper.unexpected(message);
    }

    @Override
    public final boolean isInitialized(Object message) {
        throw ThrowHelper.unexpected(message);
    }

    @Override
    public final int contentHash(GeneratedMessageBase message) {
        return message.unknownFields.hashCode();
    }
}

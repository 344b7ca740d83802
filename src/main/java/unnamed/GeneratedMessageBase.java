/*
 * Answers per-type questions through dynamicMethod and leaves content work (equality, hashing,
 * size, writing, freezing) to the class's schema from SchemaRegistry. Default instances sit in a
 * static map per class; a lookup that misses first loads and initializes the class so it can
 * register one. Parsing makes a mutable instance, reads every wire field into its unknown-field
 * set, then freezes it. parseFrom and parseMessage then require all required fields; parsePartial
 * does not. A frozen message caches its hash.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. A message answers the runtime through dynamicMethod, in
 * either form: 1 memoized initialization state, 3 message info, 4 new mutable instance, 5 builder,
 * 6 default instance, 7 parser. Its schema (SchemaRegistry) does equality, hashing, merging and
 * writing; fields the message info does not name are kept as unknown fields.
 */
public abstract class GeneratedMessageBase {
    /**
     * One default per class; registering the same class again replaces the earlier entry.
     */
    private static final ConcurrentHashMap<Class, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
    private boolean mutable = true;
    private int memoizedHashCode;

    public static void registerDefaultInstance(Class type, GeneratedMessageBase defaultInstance) {
        // Frozen before it goes into the map, so the map only ever holds defaults already marked
        // immutable.
        defaultInstance.markImmutable();
        defaultInstances.put(type, defaultInstance);
    }

    public static GeneratedMessageBase defaultInstanceOf(Class type) {
        GeneratedMessageBase instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // The message's static initializer registers it.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Still null if loading the class did not register a default, and callers then get
            // that null.
            instance = defaultInstances.get(type);
        }
        return instance;
    }

    public Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }

    // The answers of a message that declares no fields of its own.
    public Object dynamicMethod(int method, GeneratedMessageBase argument) {
        GeneratedMessageBase defaultInstance = defaultInstanceOf(getClass());
        // Keys are shifted by one: method 1 hits case 0 and method 7 hits case 6. Method 2 has no
        // case and throws, like any value outside 1 to 7.
        switch (method - 1) {
            case 0:
                // 1 marks the message as always initialized, so isInitialized answers true without
                // asking the schema.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", null);
            case 3:
                try {
                    // Needs a no-argument constructor that reflection can reach; any failure
                    // becomes IllegalStateException.
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 4:
                // The builder and the parser are both made fresh on each call, around the default
                // instance.
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return new MessageParserImpl(defaultInstance);
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void markImmutable() {
        this.mutable = false;
    }

    public final void makeImmutable() {
        // The schema freezes the message's content first, and only then is the flag set.
        // markImmutable sets the flag alone.
        SchemaRegistry.INSTANCE.schemaFor(getClass()).makeImmutable(this);
        markImmutable();
    }

    public final GeneratedMessageBase newMutableInstance() {
        // Method 4 is case 3 above: a new, still mutable instance from the constructor.
        return (GeneratedMessageBase) dynamicMethod(4);
    }

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(5);
    }

    public final MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(7);
    }

    public final boolean isInitialized() {
        // dynamicMethod(1) must return a Byte: 1 settles the answer, 0 means required fields are
        // missing, and any other value defers to the schema.
        byte state = (Byte) dynamicMethod(1);
        if (state == 1) {
            return true;
        }
        return state != 0 && SchemaRegistry.INSTANCE.schemaFor(getClass()).isInitialized(this);
    }

    public final int getSerializedSize() {
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).serializedSize(this);
    }

    public final void writeTo(OutputEncoder output) {
        SchemaRegistry.INSTANCE.schemaFor(getClass()).writeTo(this, output);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Needs an exact class match, so a subclass instance with the same fields is not equal.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).contentEquals(this, (GeneratedMessageBase) other);
    }

    @Override
    public int hashCode() {
        // A mutable message can still change, so its hash is computed afresh each time; a frozen
        // one caches it. A hash that comes out 0 is recomputed on every call, since 0 also means
        // not yet computed.
        if (this.mutable) {
            return SchemaRegistry.INSTANCE.schemaFor(getClass()).contentHash(this);
        }
        if (this.memoizedHashCode == 0) {
            this.memoizedHashCode = SchemaRegistry.INSTANCE.schemaFor(getClass()).contentHash(this);
        }
        return this.memoizedHashCode;
    }

    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, ByteSequence data, ExtensionLookup registry) {
        // The whole sequence is copied to an array and parsed over its full length.
        byte[] bytes = data.toByteArray();
        GeneratedMessageBase message = parsePartial(defaultInstance, bytes, bytes.length, registry);
        checkInitialized(message);
        return message;
    }

    public static GeneratedMessageBase parseMessage(GeneratedMessageBase defaultInstance, ByteInput input, ExtensionLookup registry) {
        GeneratedMessageBase message = defaultInstance.newMutableInstance();
        readFields(message, input);
        message.makeImmutable();
        checkInitialized(message);
        return message;
    }

    public static GeneratedMessageBase parsePartial(GeneratedMessageBase defaultInstance, byte[] data, int length, ExtensionLookup registry) {
        GeneratedMessageBase message = defaultInstance.newMutableInstance();
        // Only bytes 0 to length are read; anything in the array past length is ignored.
        readFields(message, new ByteInput(data, 0, length));
        message.makeImmutable();
        return message;
    }

    public static void checkInitialized(GeneratedMessageBase message) {
        // A null message passes without a check.
        if (message != null && !message.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        }
    }

    // Every field on the wire is kept as an unknown field of the message.
    private static void readFields(GeneratedMessageBase message, ByteInput input) {
        UnknownFieldSet fields = message.unknownFields;
        // A frozen set is never written to: a fresh set takes a copy of its fields and replaces it
        // before reading starts.
        if (!fields.mutable) {
            fields = UnknownFieldSet.newInstance();
            SchemaUtil.copyFields(message.unknownFields, fields);
            message.unknownFields = fields;
        }
        // With endTag 0, only a tag of 0 ends the top-level read.
        readGroup(fields, input, 0);
    }

    private static void readGroup(UnknownFieldSet fields, ByteInput input, int endTag) {
        while (true) {
            int tag = input.readTag();
            // A 0 inside a group, before its end tag, throws. Example: field 5 as a group starts
            // with tag 43 (5 << 3 | 3) and expects end tag 44, so a 0 that comes first is a
            // mismatch.
            if (tag == 0 || tag == endTag) {
                if (tag != endTag) {
                    throw ByteInput.malformed("Protocol message end-group tag did not match expected tag.");
                }
                return;
            }
            // The low three bits are the wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited,
            // 3 group start, 5 fixed 32-bit. An end-group tag (4) that is not the expected one
            // lands in default and throws.
            switch (tag & 7) {
                case 0:
                    // Each value is stored under its full tag, so the field number and wire type
                    // are kept together.
                    fields.addField(tag, input.readRawVarint64());
                    break;
                case 1:
                    fields.addField(tag, input.readRawLittleEndian64());
                    break;
                case 2:
                    fields.addField(tag, input.readBytes());
                    break;
                case 3:
                    UnknownFieldSet group = UnknownFieldSet.newInstance();
                    // The nested group reads into its own set until the end tag for the same field
                    // number, with wire type 4.
                    readGroup(group, input, (tag & ~7) | 4);
                    // The group is frozen once complete, before it is added.
                    group.mutable = false;
                    fields.addField(tag, group);
                    break;
                case 5:
                    fields.addField(tag, input.readRawLittleEndian32());
                    break;
                default:
                    throw ByteInput.malformed("Protocol message tag had invalid wire type.");
            }
        }
    }
}

/*
 * Message type with two int fields, value and count, built on GeneratedMessageBase. A single
 * default instance is created and registered in the static initializer; dynamicMethod hands it
 * out, builds new instances and builders, and lazily creates one shared parser. Only value has a
 * setter.
 */
package unnamed;

public final class QueryRequest extends GeneratedMessageBase {
    private int value;
    private int count;
    private static final QueryRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        QueryRequest instance = new QueryRequest();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(QueryRequest.class, instance);
    }

    public final int getValue() {
        return this.value;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase other) {
        // The int request is first mapped by MethodKinds.ordinalOf; ordinal 1 and any unlisted
        // ordinal reach the default case, where throw null raises a NullPointerException.
        switch(MethodKinds.ordinalOf(methodToInvoke)) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(QueryRequest.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new QueryRequest();
            }
            case 4: {
                return new MessageBuilder(QueryRequest.DEFAULT_INSTANCE);
            }
            case 5: {
                return QueryRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile PARSER is read without the lock first, then
                // rechecked inside it so concurrent first calls create only one MessageParserImpl.
                if(PARSER != null) {
                    return PARSER;
                }

                synchronized(QueryRequest.class) {
                    MessageParser parser = QueryRequest.PARSER;
                    if(parser == null) {
                        parser = new MessageParserImpl(QueryRequest.DEFAULT_INSTANCE);
                        QueryRequest.PARSER = parser;
                    }

                    return parser;
                }
            }
            default: {
                throw null;
            }
        }
    }

    public static MessageBuilder newBuilder() {
        return QueryRequest.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parsing starts from DEFAULT_INSTANCE and casts the generic result back to QueryRequest.
     */
    public static QueryRequest parseFrom(ByteSequence data, ExtensionLookup extensionRegistry) {
        return (QueryRequest)GeneratedMessageBase.parseFrom(QueryRequest.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}

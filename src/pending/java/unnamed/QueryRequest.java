package unnamed;

public final class QueryRequest extends GeneratedMessageBase {
    private int value;
    private int count;
    private static final QueryRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        QueryRequest instance = new QueryRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.s(QueryRequest.class, instance);
    }

    public final int getValue() {
        return this.value;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase other) {
        switch(ProtoFieldKind.D(methodToInvoke)) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return new k07(QueryRequest.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new QueryRequest();
            }
            case 4: {
                return new cr6(QueryRequest.DEFAULT_INSTANCE);
            }
            case 5: {
                return QueryRequest.DEFAULT_INSTANCE;
            }
            case 6: {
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

    public static cr6 newBuilder() {
        return (cr6)QueryRequest.DEFAULT_INSTANCE.p();
    }

    public static QueryRequest parseFrom(uy6 data, az6 extensionRegistry) {
        return (QueryRequest)GeneratedMessageBase.l(QueryRequest.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}

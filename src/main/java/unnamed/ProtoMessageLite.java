/*
 * Lite protobuf-style message whose class registers a shared default instance at load time and
 * answers framework requests through dynamicMethod, which dispatches on an ordinal.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
    // Message fields are resolved reflectively by name through the message schema
    private int zza;
    /**
     * Defaults to an empty string and an empty list, so unset fields never read as null.
     */
    private String zzb = "";
    private ProtobufList zzc = ProtoArrayList.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase args) {
        // Case 0 returns the byte 1, case 2 schema info built on the default instance, 3 a new
        // message, 4 a builder and 5 the default instance; any other ordinal throws a
        // NullPointerException.
        switch (MethodKinds.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the recheck inside it ensures only one parser is created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageLite.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}

/*
 * Protocol-buffer-style message with three byte-sequence fields, each starting at
 * ByteSequence.EMPTY. The static block registers a default instance with the base class so the
 * runtime can look it up by class. dynamicMethod answers the runtime by request kind: it returns a
 * marker, message info, a new instance, a builder, the shared default instance or a lazily built
 * parser.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

    private int bitField0;
    private ByteSequence firstField = ByteSequence.EMPTY;
    /**
     * Fields initialize in declaration order, so this chain gives all three the same EMPTY value.
     */
    private ByteSequence secondField = firstField;
    private ByteSequence thirdField = secondField;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase prototype) {
        switch (MethodKinds.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};

                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock and checked
                // again under it, so only one parser is built even when threads race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Throwing null raises a NullPointerException for any unhandled kind.
                throw null;
        }
    }
}

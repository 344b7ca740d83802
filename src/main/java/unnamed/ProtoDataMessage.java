/*
 * A generated protobuf-lite message holding a config, start and end times and a Timestamp, with
 * one shared default instance created and registered when the class loads. dynamicMethod answers
 * the runtime by kind, returning the byte 1, the message info, a new instance, a builder, the
 * default instance or the lazily built parser.
 */
package unnamed;

public final class ProtoDataMessage extends GeneratedMessageBase {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private ProtoConfig config;
    private long endTime;
    private Timestamp innerInfo;
    private long startTime;

    static {
        ProtoDataMessage protoTimeDataMessage = new ProtoDataMessage();
        DEFAULT_INSTANCE = protoTimeDataMessage;
        registerDefaultInstance(ProtoDataMessage.class, protoTimeDataMessage);
    }

    /**
     * innerInfo starts as Timestamp.DEFAULT, not null, so getInnerInfo on a fresh message returns
     * that default.
     */
    public ProtoDataMessage() {
        this.innerInfo = Timestamp.DEFAULT;
    }

    public static ProtoDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * An unset config reads as ProtoConfig's default instance, so this getter never returns null.
     */
    public final ProtoConfig getConfig() {
        ProtoConfig protoConfig = this.config;
        return protoConfig == null ? ProtoConfig.getDefaultInstance() : protoConfig;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final Timestamp getInnerInfo() {
        return this.innerInfo;
    }

    @Override 
    public final Object dynamicMethod(int method, GeneratedMessageBase arg2) {
        switch (MethodKinds.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking on the class: the volatile PARSER lets later calls skip
                // the lock, and the second check inside stops two first callers from each creating
                // a parser.
                if (messageParser == null) {
                    synchronized (ProtoDataMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new MessageParserImpl(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Kind 1 and any kind not listed above land here; throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}

package unnamed;

public final class TextFieldsMessage extends LiteMessage {
    private static final TextFieldsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_ = "";
    private String version_ = "";

    static {
        TextFieldsMessage defaultInstance = new TextFieldsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(TextFieldsMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int when) {
        switch (when - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextFieldsMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TextFieldsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final String getVersion() {
        return this.version_;
    }
}

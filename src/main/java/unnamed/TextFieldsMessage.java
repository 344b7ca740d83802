/*
 * A generated-message type with two string fields, name and version, both defaulting to empty
 * strings. The static initializer registers one shared default instance. dynamicMethod dispatches
 * on the requested id minus one and returns the initialized marker, message info, a new instance,
 * a builder, the default instance, or a parser that is created on first use.
 */
package unnamed;

public final class TextFieldsMessage extends GeneratedMessageBase {
    private static final TextFieldsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_ = "";
    private String version_ = "";

    static {
        TextFieldsMessage defaultInstance = new TextFieldsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(TextFieldsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int when) {
        // After subtracting one, 0 returns byte 1, 2–6 return the objects built below, and 1 or
        // any other value throws a NullPointerException via throw null.
        switch (when - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextFieldsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked under the class lock; PARSER is volatile, so every caller gets
                // the single parser once it has been created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TextFieldsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParserImpl(DEFAULT_INSTANCE);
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

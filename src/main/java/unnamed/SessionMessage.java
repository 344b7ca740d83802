/*
 * Message with a timestamp and an event count; dynamicMethod answers runtime requests for the
 * initialization flag, schema info, a new instance, a builder and the shared default instance,
 * which the static block registers.
 */
package unnamed;

public final class SessionMessage extends GeneratedMessageBase {
    private static final SessionMessage DEFAULT_INSTANCE;
    private long timestamp;
    private int eventCount;

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SessionMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        // Any other request code, such as methodToInvoke 2, ends in a NullPointerException from
        // throw null.
        throw null;
    }


    static {
        SessionMessage sessionMessage = new SessionMessage();
        DEFAULT_INSTANCE = sessionMessage;
        registerDefaultInstance(SessionMessage.class, sessionMessage);
    }
}

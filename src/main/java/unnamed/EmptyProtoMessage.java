package unnamed;

public final class EmptyProtoMessage extends GeneratedMessageBase {
    private final static EmptyProtoMessage defaultInstance = new EmptyProtoMessage();

    static {
        registerDefaultInstance(EmptyProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToDispatch) {
        switch (methodToDispatch - 1) {
            case 0:
                return (byte) 1;

            case 2: // the info of the message
                final RawMessageInfo rawMessageInfo = new RawMessageInfo(defaultInstance, "\u0004\u0000", null);
                return rawMessageInfo;

            case 3: // return a new message
                return new EmptyProtoMessage();

            case 4: // return a new builder
                return new MessageBuilder(defaultInstance);

            case 5: // return defaultInstance
                return defaultInstance;

            default:
                throw null;
        }
    }
}

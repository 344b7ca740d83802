/*
 * Message type with a presence bit field and two int fields, width and height. It registers a
 * shared default instance when the class loads and answers numbered dynamicMethod requests.
 */
package unnamed;

public final class ScanStats
        extends GeneratedMessageBase {
    private static final ScanStats DEFAULT_INSTANCE;
    private int bitField;
    private int width;
    private int height;


    static {
        ScanStats scanresponse = new ScanStats();
        DEFAULT_INSTANCE = scanresponse;
        registerDefaultInstance(ScanStats.class, scanresponse);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is lowered by one before dispatch, so 1 returns the byte 1, 3 the
        // field layout info, 4 a new instance, 5 a builder and 6 the default instance; any other
        // number, 2 included, ends in a thrown NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifier.ANY, "", EnumVerifier.ANY});
            case 3:
                return new ScanStats();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}

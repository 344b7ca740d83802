/*
 * Message type with a presence bit field, two strings that default to empty, and four booleans. It
 * registers a shared default instance when the class loads.
 */
package unnamed;

public final class UserSettings
        extends GeneratedMessageBase {
    private static final UserSettings DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private String label = "";
    private boolean enabled;
    private boolean autoStart;
    private boolean notifyOnChange;
    private boolean vibrate;

    static {
        UserSettings userSetting = new UserSettings();
        DEFAULT_INSTANCE = userSetting;
        registerDefaultInstance(UserSettings.class, userSetting);
    }

    @Override
    public final Object dynamicMethod(int n) {
        // After one is subtracted, 0 gives the byte 1, 2 the field layout info, 3 a new instance,
        // 4 a builder and 5 the default instance; any other value ends in a thrown
        // NullPointerException.
        int n2 = n - 1;
        if (n2 == 0) return (byte) 1;
        if (n2 == 2)
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        if (n2 == 3) return new UserSettings();
        if (n2 == 4) return new MessageBuilder(DEFAULT_INSTANCE);
        if (n2 == 5) return DEFAULT_INSTANCE;
        throw null;
    }
}

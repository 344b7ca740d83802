/*
 * Registers its default instance in a static block, which runs after DEFAULT_INSTANCE is created
 * because static initializers run in textual order. Builders come from that default instance, and
 * the setters change the message in place.
 */
package unnamed;

/**
 * Settings message: whether it is enabled, and a level.
 */
public final class SettingsMessage extends GeneratedMessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private boolean enabled;
    private int level;

    static {
        registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}

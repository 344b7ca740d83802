/*
 * Registers its default instance in a static block like other generated messages. setSettings
 * replaces the nested message reference directly, without copying it.
 */
package unnamed;

/**
 * Message that carries a SettingsMessage.
 */
public final class SettingsPayload extends GeneratedMessageBase {
    private static final SettingsPayload DEFAULT_INSTANCE = new SettingsPayload();
    private SettingsMessage settings;

    static {
        registerDefaultInstance(SettingsPayload.class, DEFAULT_INSTANCE);
    }

    public final void setSettings(SettingsMessage settings) {
        this.settings = settings;
    }
}

package unnamed;

public final class SettingsApplier implements SettingsConfigurer {
    public final boolean enabled;
    public final int level;

    public SettingsApplier(int level, boolean enabled) {
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public final void configure(MessageBuilder settingsBuilder) {
        MessageBuilder newSettingsMessage = SettingsMessage.newBuilder();
        // enabled is written only when it differs from the new message's value, but level is
        // always written. Each write is preceded by copyOnWrite.
        boolean current = ((SettingsMessage) newSettingsMessage.message).isEnabled();
        boolean enabled = this.enabled;
        if (current != enabled) {
            newSettingsMessage.copyOnWrite();
            ((SettingsMessage) newSettingsMessage.message).setEnabled(enabled);
        }
        newSettingsMessage.copyOnWrite();
        ((SettingsMessage) newSettingsMessage.message).setLevel(this.level);
        SettingsMessage settings = (SettingsMessage) newSettingsMessage.build();
        // The built settings replace those in the caller's builder.
        settingsBuilder.copyOnWrite();
        ((SettingsPayload) settingsBuilder.message).setSettings(settings);
    }
}

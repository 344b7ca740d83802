/*
 * A single callback that changes the builder it is given.
 */
package unnamed;

/**
 * Changes the settings held by a message builder.
 */
public interface SettingsConfigurer {
    void configure(MessageBuilder settingsBuilder);
}

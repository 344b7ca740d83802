/*
 * Shared single instance of AbstractConfig that adds nothing of its own.
 */
package unnamed;

public final class DefaultConfig extends AbstractConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}

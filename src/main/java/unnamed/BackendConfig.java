/*
 * Immutable holder of a Flogger backend setup on Android: the minimum level, a raw set of names
 * and the options, stored as passed.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

/** Logging configuration for Flogger on Android: the lowest level logged, the logger names always logged, the options. */
public final class BackendConfig {
    public final Level level;
    public final Set names;
    public final BackendOptions options;

    public BackendConfig(Level level, Set names, BackendOptions options) {
        this.level = level;
        this.names = names;
        this.options = options;
    }
}

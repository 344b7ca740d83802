/*
 * Decides loggability per logger name: a name in the set always logs, and any other name uses the
 * configured level as a minimum. The shared default config uses INFO with no forced names.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;

/** A Flogger backend on Android set up by a BackendConfig: it logs from its level up, or everything for the names listed. */
public final class ConfiguredBackend extends SimpleBackend {
    public static final BackendConfig defaultConfig = new BackendConfig(Level.INFO, Collections.emptySet(), null);

    public final Level level;
    public final Set names;
    public final BackendOptions options;

    public ConfiguredBackend(String name, Level level, Set names, BackendOptions options) {
        super(name);
        this.level = level;
        this.names = names;
        this.options = options;
    }

    @Override
    public boolean isLoggable(Level level) {
        // Compares Level int values: with INFO (800) set, WARNING (900) passes and FINE (500)
        // fails; the OFF check also keeps everything not forced by name from logging.
        return this.names.contains(this.name) || (this.level != Level.OFF && level.intValue() >= this.level.intValue());
    }
}

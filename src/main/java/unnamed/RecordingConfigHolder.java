/*
 * Wraps a Config whose parameters are stored as an untyped object; both the holder and the config
 * are fixed once built.
 */
package unnamed;

/** A recording's configuration; parameters holds the audio mode to give back when it ends. */
public final class RecordingConfigHolder {
    public final Config config;

    public RecordingConfigHolder(Config config) {
        this.config = config;
    }

    /** The recording's saved parameters. */
    public static final class Config {
        public final Object parameters;

        public Config(Object parameters) {
            this.parameters = parameters;
        }
    }
}

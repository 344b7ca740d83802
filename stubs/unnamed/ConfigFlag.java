// Stand-in for a Google Mobile Ads flag, as the preload, visibility and signal pieces name it (see
// ConfigKey); its key is not in this copy, only its default.
package unnamed;

public final class ConfigFlag extends ConfigKey {
    public ConfigFlag(Object defaultValue) {
        super("", defaultValue);
    }
}

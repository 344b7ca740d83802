// Stand-in for a Google Mobile Ads SDK flag (play-services-ads): a named setting with its default value,
// which is what the SDK reads here (no flag service).
package unnamed;

public class ConfigKey {
    public final String name;
    public final Object defaultValue;

    public ConfigKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return this.defaultValue;
    }
}

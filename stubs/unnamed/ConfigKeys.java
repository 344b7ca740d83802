// Stand-in for Google Mobile Ads' timing flags at their defaults: no added load or show delay.
package unnamed;

public final class ConfigKeys {
    public static final ConfigKey loadDelay = new ConfigKey("", Integer.valueOf(0));
    public static final ConfigKey showDelay = new ConfigKey("", Integer.valueOf(0));
}

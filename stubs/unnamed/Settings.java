// Stand-in for the Google Mobile Ads SDK's settings holder (play-services-ads): its flag store.
package unnamed;

public final class Settings {
    public static final Settings holder = new Settings();
    public final ConfigStore store = new ConfigStore();
}

// Stand-in for the Google Mobile Ads SDK's flag store (play-services-ads): with no flag service, a
// flag reads as its default.
package unnamed;

public final class ConfigStore {
    public Object read(ConfigKey key) {
        return key.get();
    }

    public Object get(ConfigKey key) {
        return read(key);
    }
}

// Stand-in for Google Mobile Ads' flag reader: there is no flag service, so a flag reads as its default.
package unnamed;

public final class FlagReader {
    public Object get(ConfigKey flag) {
        return flag.get();
    }

    public Object read(ConfigKey flag) {
        return get(flag);
    }
}

/*
 * An immutable flag description whose four fields are set once; AdsConfig.FlagStore.read answers
 * with its defaultValue. The default is stored as given, null included.
 */
package unnamed;

/**
 * A Google Mobile Ads flag: the source it is read from, its value type, its key and the value used
 * when the source has none.
 */
public final class AdsFlag {
    public final int source;
    public final int type;
    public final String key;
    public final Object defaultValue;

    public AdsFlag(int source, int type, String key, Object defaultValue) {
        this.source = source;
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

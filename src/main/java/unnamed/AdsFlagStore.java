/*
 * One shared store whose reader c.a hands the key to the key's own get, so the answer is whatever
 * ConfigKey holds.
 */
package unnamed;

/**
 * The Google Mobile Ads flag store: e.c reads a flag, which keeps its default here.
 */
public final class AdsFlagStore {
    public static final AdsFlagStore e = new AdsFlagStore();

    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(ConfigKey flag) {
            return flag.get();
        }
    }
}

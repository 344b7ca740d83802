package unnamed;

/**
 * The Google Mobile Ads flag store (shrunk name): e.c reads a flag, which keeps its default here.
 */
public final class ia4 {
    public static final ia4 e = new ia4();

    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(ConfigKey flag) {
            return flag.get();
        }
    }
}

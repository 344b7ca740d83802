package unnamed;

/**
 * A Google Mobile Ads flag (shrunk name; see ConfigKey): its key is not in this copy, only its default.
 */
public final class oh4 extends ConfigKey {
    public oh4(Object defaultValue) {
        super("", defaultValue);
    }
}

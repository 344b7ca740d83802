package unnamed;

/**
 * A Google Mobile Ads flag holder (shrunk name): b gates the device signal of type 5, off by default.
 */
public final class si4 {
    public static final si4 b = new si4(Boolean.FALSE);

    public final Boolean defaultValue;

    public si4(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Boolean H() {
        return this.defaultValue;
    }
}

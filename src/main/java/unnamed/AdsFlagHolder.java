/*
 * A holder for one fixed Boolean: H always returns the value passed at construction, so b.H() is
 * FALSE.
 */
package unnamed;

/**
 * A Google Mobile Ads flag holder: b gates the device signal of type 5, off by default.
 */
public final class AdsFlagHolder {
    public static final AdsFlagHolder b = new AdsFlagHolder(Boolean.FALSE);

    public final Boolean defaultValue;

    public AdsFlagHolder(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Boolean H() {
        return this.defaultValue;
    }
}

/*
 * A ConfigKey subclass whose constructor takes only the default value.
 */
package unnamed;

/**
 * A Google Mobile Ads flag (see ConfigKey): its key is not in this copy, only its default.
 */
public final class AdsFlagKey extends ConfigKey {
    public AdsFlagKey(Object defaultValue) {
        super("", defaultValue);
    }
}

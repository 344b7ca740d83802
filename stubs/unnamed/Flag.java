// Stand-in for a Google Mobile Ads flag, as the app-signature signal names it (see ConfigKey); its key is
// not in this copy, only its default.
package unnamed;

public final class Flag extends ConfigKey {
    public Flag(Object defaultValue) {
        super("", defaultValue);
    }
}

// Stand-in for a Google Mobile Ads SDK flag as its start-up names it (see ConfigKey): read from the flag
// store, its default here.
package unnamed;

public final class FlagKey extends ConfigKey {
    public FlagKey(String name, Object defaultValue) {
        super(name, defaultValue);
    }
}

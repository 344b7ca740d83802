// Stand-in for Google Mobile Ads' flag configuration, as the app-signature signal names it: its reader
// gives each flag's default.
package unnamed;

public final class FlagConfig {
    public static final FlagConfig instance = new FlagConfig();

    public final FlagReader reader = new FlagReader();
}

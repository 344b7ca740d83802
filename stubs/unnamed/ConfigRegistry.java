// Stand-in for Google Mobile Ads' flag registry: its readers give each flag's default.
package unnamed;

public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();

    public final FlagReader flags = new FlagReader();
    public final FlagReader values = this.flags;
}

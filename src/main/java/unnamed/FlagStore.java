/*
 * One shared instance, holding a single ConfigStore created with it.
 */
package unnamed;

/** The Mobile Ads SDK's flag store: its reader gives each flag's value. */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    public final ConfigStore reader = new ConfigStore();
}

/*
 * One shared config whose FlagStore answers every flag with its defaultValue, whatever its source,
 * type or key.
 */
package unnamed;

/** The Mobile Ads configuration; its flag store answers each flag's value. */
public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final FlagStore flags = new FlagStore();

    public static final class FlagStore {
        public Object read(AdsFlag flag) {
            return flag.defaultValue;
        }
    }
}

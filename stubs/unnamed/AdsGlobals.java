// Stand-in for Google Mobile Ads' globals: the clock the SDK reads (wall time in milliseconds).
package unnamed;

public final class AdsGlobals {
    public static final Clock clock = System::currentTimeMillis;
}

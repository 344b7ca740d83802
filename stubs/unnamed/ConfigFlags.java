// Stand-in for Google Mobile Ads' flags read by the preload listener, the view visibility tracker and the
// signal sources, at their defaults: no preloading, the monitor's own interval, a one-second signal limit.
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag preloadEnabled = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag preloadOnRequest = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag preloadOnFailure = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag preloadOnLoad = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag preloadOnImpression = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag customIntervalEnabled = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag customIntervalMillis = new ConfigFlag(Long.valueOf(ViewExposureMonitor.DEFAULT_INTERVAL));
    public static final ConfigFlag SIGNAL_TIMEOUT = new ConfigFlag(Long.valueOf(1000L));
}

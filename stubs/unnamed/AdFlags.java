// Stand-in for Google Mobile Ads' flags at their defaults: ad info is not reported to analytics, the
// start-up neither logs its latency nor runs its background part.
package unnamed;

public final class AdFlags {
    public static final ConfigFlag adInfoFlag = new ConfigFlag(Boolean.FALSE);
    public static final FlagKey logInitLatency = new FlagKey("gads:init:log_latency", Boolean.FALSE);
    public static final FlagKey backgroundInit = new FlagKey("gads:init:background", Boolean.FALSE);
    // The JavaScript engine: no click-signal appender, creation and load errors go to the exception
    // reporter, and a load gives up after 60 s.
    public static final ConfigFlag useClickSignalAppender = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag reportEngineCreationToCallback = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag reportEngineErrorOnce = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag engineLoadTimeoutMillis = new ConfigFlag(60000);
}

// Stand-in for the Google Mobile Ads SDK's client-side flags (play-services-ads): off by default.
package unnamed;

public final class FeatureFlags {
    public static final ConfigKey ENABLED = new ConfigKey("gads:query_info_background", Boolean.FALSE);
}

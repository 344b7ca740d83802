/*
 * Static holders only: one measurement flag name and two ConfigFlag objects built with their
 * default values.
 */
package unnamed;

/** Names of measurement flags. */
public final class Flags {
    public static final String TRIGGER_SUPPORT = "measurement.sgtm.trigger_support";
    // Google Mobile Ads' retry backoff flags, at their defaults: no logging, no minimum of its own.
    public static final ConfigFlag backoffLogging = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag backoffMinAttempts = new ConfigFlag(Integer.valueOf(0));
}

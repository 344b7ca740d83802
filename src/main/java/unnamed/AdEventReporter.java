/*
 * Creates analytics event builders for the ads code.
 */
package unnamed;

/** Starts the Mobile Ads SDK's analytics events. */
public final class AdEventReporter {
    /**
     * Each call returns a new builder tagged "Ads".
     */
    public AnalyticsEventBuilder newEvent() {
        return new AnalyticsEventBuilder("Ads");
    }
}

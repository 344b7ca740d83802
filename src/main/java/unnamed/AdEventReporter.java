package unnamed;

/** Starts the Mobile Ads SDK's analytics events. */
public final class AdEventReporter {
    public KeysetBuilder newEvent() {
        return new KeysetBuilder("Ads");
    }
}

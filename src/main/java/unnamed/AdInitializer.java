/*
 * Holds the ads start-up state: a shared event reporter and a flag set when the background part
 * has run.
 */
package unnamed;

/** The Mobile Ads SDK's start-up: its event reporter, and whether its background part has run. */
public final class AdInitializer {
    public final AdEventReporter reporter = new AdEventReporter();
    /**
     * Volatile, so a flag written by the background thread is seen by other threads.
     */
    public volatile boolean backgroundDone;

    /** The part of the start-up that may run off the main thread. */
    public void initInBackground() {
        this.backgroundDone = true;
    }
}

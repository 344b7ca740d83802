/*
 * Runnable that calls its manager's startInitialization on whichever thread runs it. The kind
 * argument is not stored.
 */
package unnamed;

/** Starts Mobile Ads initialization off the calling thread (kind 1 background, 0 worker). */
public final class InitRunnable implements Runnable {
    public final MobileAdsManager manager;

    public InitRunnable(MobileAdsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.startInitialization();
    }
}

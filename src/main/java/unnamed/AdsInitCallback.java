package unnamed;

/**
 * Waits in MainActivity.adsInitCallbacks until the ads service has started.
 */
public interface AdsInitCallback {
}

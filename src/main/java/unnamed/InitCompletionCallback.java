/*
 * Callback that forwards initialization completion to its manager's onInitialized. The kind
 * argument is accepted but not kept.
 */
package unnamed;

/** Kind 1: the setting manager finished initializing, so the MobileAdsManager is initialized. */
public final class InitCompletionCallback {
    public final MobileAdsManager manager;

    public InitCompletionCallback(MobileAdsManager manager, int kind) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        this.manager.onInitialized();
    }
}

/*
 * Keeps only the most recently added init listener. initialize calls that listener synchronously,
 * does nothing when none was added, and notifies it again on every call.
 */
package unnamed;

/**
 * Stand-in for the Mobile Ads setting manager service: initializing it completes at once and tells
 * its init listener.
 */
public final class SettingManagerService {
    public InitCompletionCallback initListener;
    public AdapterStatusProvider adapterStatusProvider;

    public void addInitListener(InitCompletionCallback listener) {
        this.initListener = listener;
    }

    public void setAdapterStatusProvider(AdapterStatusProvider provider) {
        this.adapterStatusProvider = provider;
    }

    public void initialize() {
        if (this.initListener != null) {
            this.initListener.onInitializationComplete();
        }
    }
}

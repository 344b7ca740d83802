/*
 * One instance per process holds the initialization flags and the listeners waiting for
 * completion, all guarded by lock. ensureSettingManager must run before startInitialization, which
 * calls the setting manager directly. onInitialized then marks the state as done and tells each
 * waiting listener.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Mobile Ads' initialization state (play-services-ads): one initialization per
 * process, run through the setting manager, whose completion reaches every waiting listener.
 */
public final class MobileAdsManager {
    private static MobileAdsManager instance;

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public final ArrayList<AdsInitListener> pendingListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public SettingManagerService settingManager;
    public AdPreloader interstitialPreloader;
    public AdPreloader rewardedPreloader;
    public AdPreloader appOpenPreloader;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    /** Adapter name to its state; the stand-in service loads no mediation adapters. */
    public Map<String, Object> getInitializationStatus() {
        // Collections.emptyMap is shared and unmodifiable, so callers must not add to it.
        return Collections.emptyMap();
    }

    public void ensureSettingManager(Context context) throws RemoteException {
        if (this.settingManager == null) {
            this.settingManager = new SettingManagerService();
        }
    }

    public void startInitialization() {
        this.settingManager.initialize();
    }

    /** Called once the setting manager has initialized. */
    public void onInitialized() {
        ArrayList<AdsInitListener> listeners;
        synchronized (this.lock) {
            this.initializing = false;
            this.initialized = true;
            // The list is copied and cleared under the lock, and the listeners are called after
            // the lock is released, so a listener can call back into this manager without
            // blocking. With two listeners waiting, each is told once and the list is empty
            // afterwards.
            listeners = new ArrayList<>(this.pendingListeners);
            this.pendingListeners.clear();
        }
        for (AdsInitListener listener : listeners) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }
}

/*
 * Shared static state for the auto event setup setting: a feature switch, the current setup state,
 * a store that saves a state to the app's user settings preferences, and a flag that marks a
 * running fetch.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Facebook SDK's auto event setup setting: its feature switch (off unless Facebook's server turns it
 * on, and there is none here), the setting, where it is saved, and whether a fetch is running.
 */
public final class AutoEventSetupManager {
    public static final Feature featureFlag = new Feature();
    public static final AutoEventSetupState setupState = new AutoEventSetupState();
    public static final Store store = new Store();
    /**
     * An AtomicBoolean makes checking and setting the running-fetch mark one atomic step across
     * threads; it starts false.
     */
    public static final AtomicBoolean inProgress = new AtomicBoolean(false);

    public static final class Feature {
        /**
         * volatile, so a change made on one thread is seen by readers on other threads; it stays
         * false until something sets it.
         */
        public volatile boolean enabled;

        public boolean isEnabled() {
            return this.enabled;
        }
    }

    public static final class Store {
        public void save(AutoEventSetupState state) {
            // Both keys go into one edit, so they change together; apply updates the in-memory
            // preferences at once and writes to disk in the background.
            AppContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.USER_SETTINGS", Context.MODE_PRIVATE).edit()
                    .putBoolean("auto_event_setup_enabled", state.enabled)
                    .putLong("auto_event_setup_timestamp", state.timestamp)
                    .apply();
        }
    }
}

/*
 * Asks the server whether automatic event setup is on for this app and stores the answer with this
 * task's timestamp. It does the work only when the feature flag is enabled, the cached app
 * settings allow it, and an advertiser id can be read. The result goes into the shared setup state
 * on AutoEventSetupManager and is saved through its store. It then clears the manager's
 * in-progress flag. Any throwable is handed to CrashShield rather than escaping the runnable.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
    /**
     * Copied into the saved setup state, so the stored answer records when this task was created,
     * not when the response arrived.
     */
    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Once CrashShield has recorded AutoEventSetupManager as crashing, the task does nothing
        // at all, and the in-progress flag is left untouched.
        if (CrashShield.crashingObjects.contains(AutoEventSetupManager.class)) {
            return;
        }
        try {
            boolean hasAdvertiserId = true;
            if (AutoEventSetupManager.featureFlag.isEnabled()) {
                ConfigValues config = AppSettingsCache.getAppSettings(AppContext.getAppId(), false);
                if (config != null && config.autoEventSetupEnabled) {
                    AdvertisingInfo advertisingInfo = AdvertisingInfoReader.read(AppContext.getApplicationContext());
                    String advertiserId = null;
                    if (advertisingInfo != null && advertisingInfo.getAdvertiserId() != null) {
                        advertiserId = advertisingInfo.getAdvertiserId();
                    }
                    // Without an advertiser id no request is sent, and the stored setup state
                    // keeps its previous values.
                    if (advertiserId == null) {
                        hasAdvertiserId = false;
                    }
                    if (hasAdvertiserId) {
                        Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", advertiserId);
                        bundle.putString("fields", "auto_event_setup_enabled");
                        ApiRequest request = ApiRequestFactory.createRequest(null, "app", null);
                        request.parameters = bundle;
                        JSONObject response = request.execute().jsonObject;
                        // A null response leaves the saved state unchanged; a non-null response
                        // that lacks the field stores enabled as false.
                        if (response != null) {
                            AutoEventSetupState setupState = AutoEventSetupManager.setupState;
                            setupState.enabled = response.optBoolean("auto_event_setup_enabled", false);
                            setupState.timestamp = this.timestamp;
                            AutoEventSetupManager.store.save(setupState);
                        }
                    }
                }
            }
            // Cleared once the work finishes or is skipped; a throw goes to the catch below
            // instead of reaching this line.
            AutoEventSetupManager.inProgress.set(false);
        } catch (Throwable th) {
            CrashShield.handleThrowable(AutoEventSetupManager.class, th);
        }
    }
}

package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
    public final long timestamp;

    public AutoEventSetupTask(long j) {
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long j = this.timestamp;
        if (CrashShield.crashingObjects.contains(AutoEventSetupManager.class)) {
            return;
        }
        try {
            boolean z = true;
            if (AutoEventSetupManager.featureFlag.isEnabled()) {
                ConfigValues config = AppSettingsCache.getAppSettings(AppContext.getAppId(), false);
                if (config != null && config.autoEventSetupEnabled) {
                    AdvertisingInfo advertisingInfo = AdvertisingInfoReader.read(AppContext.getApplicationContext());
                    String str = null;
                    if (advertisingInfo != null && advertisingInfo.getAdvertiserId() != null) {
                        str = advertisingInfo.getAdvertiserId();
                    }
                    if (str == null) {
                        z = false;
                    }
                    if (z) {
                        Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", str);
                        bundle.putString("fields", "auto_event_setup_enabled");
                        String str2 = ApiRequest.TAG;
                        ApiRequest request = ApiRequestFactory.createRequest(null, "app", null);
                        request.parameters = bundle;
                        JSONObject jSONObject = request.execute().jsonObject;
                        if (jSONObject != null) {
                            AutoEventSetupState setupState = AutoEventSetupManager.setupState;
                            setupState.enabled = jSONObject.optBoolean("auto_event_setup_enabled", false);
                            setupState.timestamp = j;
                            AutoEventSetupManager.store.save(setupState);
                        }
                    }
                }
            }
            AutoEventSetupManager.inProgress.set(false);
        } catch (Throwable th) {
            CrashShield.handleThrowable(AutoEventSetupManager.class, th);
        }
    }
}

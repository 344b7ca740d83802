// Stand-in for the Facebook SDK's fetched app settings manager: settings are kept per app id once
// fetched. There is no Facebook server here, so none are fetched and an app has none (null).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class AppSettingsCache {
    public static final ConcurrentHashMap<String, ConfigValues> settings = new ConcurrentHashMap<>();

    public static ConfigValues getSettings(String appId) {
        return appId == null ? null : settings.get(appId);
    }

    public static ConfigValues getAppSettings(String appId, boolean fetch) {
        // The fetch flag is ignored; the cached map is read either way.
        return getSettings(appId);
    }
}

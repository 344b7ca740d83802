/*
 * Lazily creates the shared Remote Config instance, seeds it with local defaults and reads typed
 * flags from it. init must run before any read, because the getters use the static config
 * directly. prepare also starts a fetch, and the local defaults answer until fetched values are
 * activated.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

/**
 * The app's remote-config flags (tutorials, prompts, promos, premium offer), read from Firebase
 * Remote Config with the app's own defaults.
 */
public final class TutorialConfig {
    public static FirebaseRemoteConfig config;

    private static HashMap<String, Object> defaults() {
        final HashMap<String, Object> values = new HashMap<>();
        // Three days in minutes: 3 × 24 × 60 = 4320.
        values.put("common_appRaterRepeatMinutes", 3L * 24 * 60);
        values.put("common_useModernAppRater", true);
        values.put("common_helperInstructionsUrlFmt", "");
        values.put("umpConsent_enabled", true);
        values.put("menu_searchNumberPromoForFile", false);
        values.put("menu_transcribePromoForFile", false);
        values.put("premium_loginUrl", "");
        // The premium tutorial default is a JSON string listing the subscription products, with
        // the yearly one preselected.
        values.put("tutorialPremium_config", "{\"type\":\"subscription\",\"bestChoice\":\"premium_yearly\","
                + "\"selected\":\"premium_yearly\",\"subscriptions\":[\"premium_monthly\",\"premium_yearly\"]}");
        return values;
    }

    /** Sets up the config with the defaults once; the values can be read at once. */
    public static synchronized void init(Context context) {
        // The check runs inside a synchronized method, so concurrent callers create and seed the
        // instance only once.
        if (config == null) {
            config = FirebaseRemoteConfig.getInstance();
            config.setDefaultsAsync(defaults());
        }
    }

    public static void ensureLoaded(Context context) {
        init(context);
    }

    /** Sets up the config and fetches fresh values, which apply from the next read after they arrive. */
    public static void prepare(Context context) {
        init(context);
        config.fetchAndActivate();
    }

    public static String getString(String key) {
        // Needs init first; while config is still null this call throws NullPointerException.
        return config.getString(key);
    }

    public static String read(String key) {
        return getString(key);
    }

    public static boolean getBoolean(String key) {
        return config.getBoolean(key);
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public static long getNumber(String key) {
        return config.getLong(key);
    }

    /** Whether Google Play services, which the map views need, can be used. */
    public static boolean isAvailable(Context context) {
        // True only when the availability check returns 0.
        return com.google.android.gms.common.a.e.c(context, com.google.android.gms.common.b.a) == 0;
    }
}

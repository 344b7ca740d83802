// Stand-in for Google Mobile Ads' bridge of ad loads (play-services-ads): keeps each loaded ad under its
// key, and the last failure.
package unnamed;

import java.util.HashMap;

public class AdRequestBridge {
    public final HashMap<String, Object> loaded = new HashMap<>();
    public String lastFailure;

    public static String toErrorPayload(LoadError error) {
        return String.valueOf(error);
    }

    public synchronized void onFailure(String payload) {
        this.lastFailure = payload;
    }

    public synchronized void onLoaded(PrimaryResult ad, String key) {
        this.loaded.put(key, ad);
    }

    public synchronized void onLoaded(SecondaryResult ad, String key) {
        this.loaded.put(key, ad);
    }
}

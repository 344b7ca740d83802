/*
 * Wraps CookieManager.getInstance so that any Throwable is logged under the "Ads" tag and turned
 * into null.
 */
package unnamed;

import android.util.Log;
import android.webkit.CookieManager;

/** WebView helpers of the Mobile Ads SDK. */
public final class WebViewHelper {
    /** The cookie manager, or null where WebView is not available. */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            Log.w("Ads", "Failed to obtain CookieManager.", t);
            return null;
        }
    }
}

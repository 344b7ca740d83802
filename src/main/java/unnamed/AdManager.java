/*
 * Answers whether ads are shown by asking a BillingManager, which it reaches through a lazily made
 * singleton.
 */
package unnamed;

import android.content.Context;

/**
 * Decides whether the app shows its ads: not to users with premium access (a purchase or a
 * watched video's reward, see BillingManager).
 */
public final class AdManager {
    /**
     * Null until the first getInstance call.
     */
    public static AdManager instance;

    public final BillingManager billing;

    public AdManager(BillingManager billing) {
        this.billing = billing;
    }

    /**
     * Synchronized, so threads racing on the first call create just one instance. The context is
     * used only on that first call.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(BillingManager.getInstance(context));
        }
        return instance;
    }

    public boolean hasPremiumAccess() {
        // Delegates to the billing manager every time, so the answer follows billing changes.
        return this.billing.hasPremiumAccess();
    }
}

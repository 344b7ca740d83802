/*
 * Holds the app context and SDK version for the ads utilities.
 */
package unnamed;

import android.content.Context;

/** The Mobile Ads SDK's utilities, set up once with the app context and the SDK version. */
public final class AdUtils {
    public Context context;
    public String sdkVersion;

    /**
     * Stores the application context instead of the one passed, so no activity is held. A later
     * call overwrites both values.
     */
    public synchronized void initialize(Context context, String sdkVersion) {
        this.context = context.getApplicationContext();
        this.sdkVersion = sdkVersion;
    }
}

/*
 * Static holder of the SDK's context. getAppId, like any accessor, goes through
 * getApplicationContext, which throws until the field is set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The Facebook SDK's process-wide state. */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static Context applicationContext;

    /** The application context the SDK was initialised with; using the SDK before that fails. */
    public static Context getApplicationContext() {
        // Nothing here assigns applicationContext, so it must be set from outside before the first
        // call.
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized.");
        }
        return applicationContext;
    }

    /** The app's Facebook app id, from its manifest (meta-data com.facebook.sdk.ApplicationId), or null. */
    public static String getAppId() {
        Context context = getApplicationContext();
        try {
            // GET_META_DATA is needed for metaData to be filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without meta-data, or without this key, gives null.
            return info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

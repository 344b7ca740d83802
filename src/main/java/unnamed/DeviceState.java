/*
 * Below API 24 the answer is always false; isUserUnlocked is called only from API 24 on.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/** Whether the device is still locked after boot (direct boot), when stored data cannot be read. */
public final class DeviceState {
    public static boolean isLocked(Context context) {
        return Build.VERSION.SDK_INT >= 24 && !((UserManager) context.getSystemService(UserManager.class)).isUserUnlocked();
    }
}

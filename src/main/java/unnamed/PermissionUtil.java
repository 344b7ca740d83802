/*
 * Thin wrapper over Context.checkCallingOrSelfPermission, which grants when either the calling
 * process or the app itself holds the permission.
 */
package unnamed;

import android.content.Context;

/** Permission checks: 0 when granted, -1 when denied. */
public final class PermissionUtil {
    public static int checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }
}

/*
 * The line joins device, model, manufacturer and SDK level with commas, in that order.
 */
package unnamed

import android.os.Build

/** Media utilities; the device description is read once, when first used. */
object MediaUtil {
    @JvmField
    val deviceDescription = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT
}

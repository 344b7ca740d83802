/*
 * Converts an IconCompat into a platform Icon, a class that exists from API 23; context may be
 * null.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Icon
import androidx.core.graphics.drawable.IconCompat

/** Turns a compat icon into the platform icon. */
object IconConverter {
    fun toIcon(icon: IconCompat, context: Context?): Icon = icon.toIcon(context)
}

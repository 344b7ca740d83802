/*
 * Forwards each call to Volley's logger; args are spread with * so they reach the format string as
 * separate values.
 */
package unnamed

import com.android.volley.VolleyLog

/** Volley's log, under the names the request manager uses. */
object NetLog {
    /**
     * Read on every access, so a change to VolleyLog.DEBUG takes effect at once.
     */
    val enabled: Boolean
        get() = VolleyLog.DEBUG

    fun verbose(format: String, vararg args: Any?) = VolleyLog.v(format, *args)

    fun debug(format: String, vararg args: Any?) = VolleyLog.d(format, *args)

    fun error(format: String, vararg args: Any?) = VolleyLog.e(format, *args)
}

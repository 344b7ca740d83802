/*
 * Turns an event map into JSON text, replaces non-printing characters, logs the result and passes
 * it on to the injected AFd1uSDK. JSONObject is tried first. A NullPointerException switches to a
 * static method "d" that is found by reflection and cached under a fixed key. The code keeps both
 * the raw text and the replaced text, and when they differ it rebuilds the logged JSONObject from
 * the replaced text.
 */
package com.appsflyer.internal

import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.appsflyer.AFLogger
import com.appsflyer.sdk_base.logger.LogTag
import java.lang.reflect.Method
import org.json.JSONException
import org.json.JSONObject
import unnamed.DebugLogger

class AFe1cSDK(private val registerClient: AFd1uSDK) {

    fun registerClient(
        label: String,
        request: AFd1pSDK<String>?,
        map: Map<String, Any?>,
    ) {
        // Fixed key under which the reflected Method is stored in AFa1bSDK.getInstance, so later
        // calls can reuse it instead of resolving the class again.
        val cacheKey = 493299047
        // Raw text before replacement, declared outside the try blocks so the later comparison can
        // see what either path produced.
        var jsonObjectString: String? = null
        var jsonObject: JSONObject? = null

        // Replaced text: null when the raw text was null, and empty when every path failed.
        val jsonStr: String? = try {
            jsonObject = JSONObject(map)
            jsonObjectString = jsonObject.toString()
            AFLogger(jsonObjectString)
        } catch (e: NullPointerException) {
            AFLogger.e(
                LogTag.GENERAL,
                "JSONObject return null String object. Trying to create AFJsonObject.",
                e,
            )
            try {
                // Fall back to the reflective serializer, caching the resolved method
                val converted = try {
                    var method = AFa1bSDK.getInstance.get(cacheKey)
                    if (method == null) {
                        method = (AFa1bSDK
                            .AFLogger(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 198,
                                View.getDefaultSize(0, 0) + 35,
                            ) as Class<*>)
                            .getMethod("d", Map::class.java)
                        AFa1bSDK.getInstance.put(cacheKey, method)
                    }
                    (method as Method).invoke(null, map) as String?
                } catch (e1: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so rethrowing the
                    // cause lets the catches below match the real exception type.
                    throw e1.cause ?: e1
                }
                jsonObjectString = converted
                AFLogger(converted)
            } catch (e1: NullPointerException) {
                AFLogger.e(LogTag.GENERAL, "AFJsonObject return null String object.", e1)
                ""
            } catch (e1: Exception) {
                AFLogger.e(LogTag.GENERAL, "AFFinalizer: reflection init failed.", e1, false, false)
                ""
            } catch (e1: Throwable) {
                AFLogger.e(LogTag.GENERAL, "Unexpected error", e1)
                ""
            }
        } catch (e: Throwable) {
            AFLogger.e(LogTag.GENERAL, "Unexpected error", e)
            ""
        }

        // The texts differ when sanitizing replaced characters or a fallback produced an empty
        // string; the object is then rebuilt from the sanitized text so the logged object matches
        // what is sent. Without any text there is nothing to rebuild from.
        if (jsonStr != null && jsonStr != (jsonObjectString ?: "")) {
            AFLogger.w(LogTag.GENERAL, "Payload contains non-printing characters")
            // Create jsonObject from new payload
            try {
                jsonObject = JSONObject(jsonStr)
            } catch (e: JSONException) {
                AFLogger.e(
                    LogTag.GENERAL, "Couldn't parse the payload to a json object", e
                )
            }
        }

        // jsonObject is still null here if JSONObject(map) threw, and it is logged as it is.
        AFg1bSDK.registerClient("$label: preparing data: ", jsonObject)

        // When request is null the first argument is null, and the text jsonStr, not the object,
        // is what gets passed on.
        registerClient.AFKeystoreWrapper(request?.unregisterClient?.d, jsonStr)
    }

    /**
     * Returns the argument after AFe1bSDK's replace swaps matches for a visible marker. A null
     * argument is logged and yields null, which later skips the rebuild.
     */
    private fun AFLogger(jsonObjectStr: String?): String? {
        if (jsonObjectStr != null) {
            return AFe1bSDK.AFKeystoreWrapper().replace(jsonObjectStr, "*Non-printing character*")
        }
        DebugLogger.log("JSON toString of eventParams map returns null")
        return null
    }
}

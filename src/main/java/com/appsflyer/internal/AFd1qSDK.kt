/*
 * Builds a body-less GET request whose headers carry a close-connection flag, the current epoch
 * milliseconds and a value derived from that timestamp, the caller's strings and a key.
 */
package com.appsflyer.internal

import android.text.TextUtils

class AFd1qSDK private constructor(url: String, map: Map<String, String>, body: ByteArray? = null, method: String = "GET", flag: Boolean = false) : AFd1oSDK(url, body, method, map, flag) {

    class AFa1ySDK {
        companion object {
            // Signs the timestamp, the optional value and the joined pair with the given key
            @JvmStatic
            fun unregisterClient(first: String, third: String, second: String?, key: String, timestamp: String): String {
                // Joins the timestamp, then second, then first and third concatenated, so swapping
                // first and third changes the input passed on.
                return AFj1nSDK.d(TextUtils.join("\u2063", arrayOf(timestamp, second, first + third)), key)
            }
        }
    }

    companion object {
        @JvmField
        val AFa1ySDK_2 = AFa1ySDK()

        @JvmStatic
        fun unregisterClient(url: String, first: String, second:String?, third:String, key: String): AFd1qSDK{
            // Read once and reused for both the epoch header and the derived value, so the two
            // always match.
            val timestamp = System.currentTimeMillis().toString()
            val connectionHeader = "Connection" to "close"
            val epochHeader  = "af_request_epoch_ms" to timestamp
            val signature = AFa1ySDK.unregisterClient(first ,third, second, key ,timestamp = timestamp)
            val sdk = AFd1qSDK(url,mapOf(connectionHeader,epochHeader,"af_sig" to signature))
            sdk.v = 10000
            return sdk
        }
    }

}

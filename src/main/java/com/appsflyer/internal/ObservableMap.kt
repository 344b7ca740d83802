package com.appsflyer.internal

/**
 * This class wraps an internal [Map], so whenever you call [put],
 * it replaces the older
 * key-value pair with the new one,
 * and if the [AFa1lSDK] is specified, its [AFa1lSDK.d] method
 * will be called with the updated content.
 */
class ObservableMap private constructor(
    internal val values: MutableMap<String, Any?>,
    internal val listener: AFa1lSDK? = null
) {

    fun put(key: String, value: Any?) {
        values[key] = value
        // Receives the whole map after every put, not only the changed pair.
        listener?.d(values)
    }

    companion object {
        /**
         * No listener, so put only updates the caller's own map instance.
         */
        @JvmStatic
        fun create(values: MutableMap<String, Any?>): ObservableMap =
            ObservableMap(values)

        @JvmStatic
        fun create(listener: AFa1lSDK): ObservableMap =
            ObservableMap(
                values = mutableMapOf(),
                listener = listener
            )
    }
}

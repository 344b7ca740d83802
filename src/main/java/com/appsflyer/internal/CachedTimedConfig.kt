/*
 * Holds one cached configuration entry, compared and hashed by value over all six properties; the
 * companion reads the current time from the shared service locator's time provider.
 */
package com.appsflyer.internal

class CachedTimedConfig (
    val expiryMillis: Long,
    val weight: Float,
    var keys: List<String>,
    val version: Int,
    val source: String,
    val payload: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class, so this returns false before the cast below.
        if (other?.javaClass != javaClass) return false

        other as CachedTimedConfig

        if (expiryMillis != other.expiryMillis) return false
        if (weight != other.weight) return false
        if (keys != other.keys) return false
        if (version != other.version) return false
        if (source != other.source) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expiryMillis.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + keys.hashCode()
        result = 31 * result + version
        result = 31 * result + source.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun currentTimeMillis(): Long = SdkServiceLocator.getInstance().components.timeProvider().currentTimeMillis()
    }
}

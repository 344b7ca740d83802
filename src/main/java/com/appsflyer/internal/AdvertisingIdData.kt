/*
 * Holds the outcome of fetching an advertising identifier: the id, several nullable flags, an
 * error text, a retry flag and a metadata map, all mutable so callers fill them in after
 * construction. Equality, hashing and the string form each cover all eight properties, so two
 * instances match only when every field matches.
 */
package com.appsflyer.internal

class AdvertisingIdData private constructor(
    var advertisingId: String?,
    var isLimited: Boolean?,
    var isEnabled: Boolean?,
    var isGaidWithGps: Boolean?,
    var isGaidWithSamsungCloudDev: Boolean?,
    var gaidError: String?,
    var retry: Boolean?,
    var metadata: Map<String, Any>
) {
    /**
     * Only public way to build one: the nullable fields start as null, meaning not yet set, and
     * metadata starts as an empty hash map.
     */
    constructor() : this(null, null, null, null, null, null, null, hashMapOf())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisingIdData) return false

        if (advertisingId != other.advertisingId) return false
        if (isLimited != other.isLimited) return false
        if (isEnabled != other.isEnabled) return false
        if (isGaidWithGps != other.isGaidWithGps) return false
        if (isGaidWithSamsungCloudDev != other.isGaidWithSamsungCloudDev) return false
        if (gaidError != other.gaidError) return false
        if (retry != other.retry) return false
        // Map equality compares entries, so separately built maps holding the same pairs count as
        // equal.
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so a new instance hashes to 0: each step is 31*0+0 and an empty
        // map's hash is 0.
        var result = advertisingId?.hashCode() ?: 0
        result = 31 * result + (isLimited?.hashCode() ?: 0)
        result = 31 * result + (isEnabled?.hashCode() ?: 0)
        result = 31 * result + (isGaidWithGps?.hashCode() ?: 0)
        result = 31 * result + (isGaidWithSamsungCloudDev?.hashCode() ?: 0)
        result = 31 * result + (gaidError?.hashCode() ?: 0)
        result = 31 * result + (retry?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdvertisingIdData(" +
                "advertisingId=$advertisingId, " +
                "isLimited=$isLimited, " +
                "isEnabled=$isEnabled, " +
                "isGaidWithGps=$isGaidWithGps, " +
                "isGaidWithSamsungCloudDev=$isGaidWithSamsungCloudDev, " +
                "gaidError=$gaidError, " +
                "retry=$retry, " +
                "metadata=$metadata" +
                ")"
    }
}

/*
 * Holds four immutable values and gives them value semantics. equals compares all four fields,
 * hashCode combines the same fields, and toString prints them under the labels piaTimestamp,
 * ttrMillis, piaToken and errorCode.
 */
package com.appsflyer.internal

class AFi1pSDK(
    @JvmField val registerClient: Long,
    @JvmField val AFKeystoreWrapper: Long,
    @JvmField val unregisterClient: String?,
    @JvmField val d: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AFi1pSDK) return false

        return registerClient == other.registerClient &&
                AFKeystoreWrapper == other.AFKeystoreWrapper &&
                unregisterClient == other.unregisterClient &&
                d == other.d
    }

    override fun hashCode(): Int {
        var result = registerClient.hashCode()
        result = 31 * result + AFKeystoreWrapper.hashCode()
        // A null string adds 0 here, so two instances that both have null agree on the hash, just
        // as equals treats null == null as a match.
        result = 31 * result + (unregisterClient?.hashCode() ?: 0)
        result = 31 * result + (d?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayIntegrityApiData(piaTimestamp=$registerClient, " +
                "ttrMillis=$AFKeystoreWrapper, piaToken=$unregisterClient" +
                ", errorCode=$d)"
    }
}

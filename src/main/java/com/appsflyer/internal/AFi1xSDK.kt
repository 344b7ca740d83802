/*
 * Holds a non-null string, two nullable strings and a boolean as an immutable value. equals and
 * hashCode cover all four fields, and toString prints them as NetworkData with networkType,
 * carrierName, simOperator and isVpnEnabled.
 */
package com.appsflyer.internal

class AFi1xSDK(
    @JvmField val unregisterClient: String,
    @JvmField val AFKeystoreWrapper: String?,
    @JvmField val registerClient: String?,
    @JvmField val d: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AFi1xSDK) return false

        return unregisterClient == other.unregisterClient &&
                AFKeystoreWrapper == other.AFKeystoreWrapper &&
                registerClient == other.registerClient &&
                d == other.d
    }

    override fun hashCode(): Int {
        var result = unregisterClient.hashCode()
        result = 31 * result + (AFKeystoreWrapper?.hashCode() ?: 0)
        result = 31 * result + (registerClient?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the last step always tells
        // the two values of d apart.
        result = 31 * result + d.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkData(networkType=$unregisterClient, carrierName=$AFKeystoreWrapper, " +
                "simOperator=$registerClient, isVpnEnabled=$d)"
    }
}

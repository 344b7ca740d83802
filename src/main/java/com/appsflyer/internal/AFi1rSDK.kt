/*
 * Holds nine immutable values and gives them value semantics: one non-null string, one boolean,
 * and seven nullable strings or Booleans. equals and hashCode cover all nine fields, and toString
 * labels them as NetworkTroubleshootingData with names such as networkType and isVpnEnabled.
 */
package com.appsflyer.internal

class AFi1rSDK(
    @JvmField val registerClient: String,
    @JvmField val AFKeystoreWrapper: Boolean,
    @JvmField val AFLogger: Boolean?,
    @JvmField val unregisterClient: Boolean?,
    @JvmField val d: String?,
    @JvmField val e: String?,
    @JvmField val w: String?,
    @JvmField val v: String?,
    @JvmField val i: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AFi1rSDK) return false

        // All nine fields must match. Nullable Booleans compare by value, so null equals only null
        // and never false.
        return registerClient == other.registerClient &&
                AFKeystoreWrapper == other.AFKeystoreWrapper &&
                AFLogger == other.AFLogger &&
                unregisterClient == other.unregisterClient &&
                d == other.d &&
                e == other.e &&
                w == other.w &&
                v == other.v &&
                i == other.i
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, so
        // swapping two field values usually changes the result. Int overflow simply wraps around.
        var result = registerClient.hashCode()
        result = 31 * result + AFKeystoreWrapper.hashCode()
        // A null nullable field adds 0, while a Boolean false adds its own non-zero hash, so null
        // and false usually hash differently.
        result = 31 * result + (AFLogger?.hashCode() ?: 0)
        result = 31 * result + (unregisterClient?.hashCode() ?: 0)
        result = 31 * result + (d?.hashCode() ?: 0)
        result = 31 * result + (e?.hashCode() ?: 0)
        result = 31 * result + (w?.hashCode() ?: 0)
        result = 31 * result + (v?.hashCode() ?: 0)
        result = 31 * result + (i?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels follow constructor order, so they map one to one onto registerClient through
        // i.
        return "NetworkTroubleshootingData(" +
                "networkType=$registerClient, " +
                "isVpnEnabled=$AFKeystoreWrapper, " +
                "hasInternetCapability=$AFLogger, " +
                "hasValidatedCapability=$unregisterClient, " +
                "dataState=$d, " +
                "vpnUnderlyingTransport=$e, " +
                "devicePrivateVpnAddress=$w, " +
                "customDnsServerName=$v, " +
                "customDnsEnabled=$i)"
    }

}

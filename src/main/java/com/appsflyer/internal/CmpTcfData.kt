/*
 * Holds four integer values and one string, visible only within the module, and compares, hashes
 * and prints by all five; hash and equality use the same fields, so equal instances hash alike.
 */
package com.appsflyer.internal

class CmpTcfData(
    internal val policyVersion: Int,
    internal val gdprApplies: Int,
    internal val cmpSdkId: Int,
    internal val cmpSdkVersion: Int,
    internal val tcString: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmpTcfData) return false

        if (policyVersion != other.policyVersion) return false
        if (gdprApplies != other.gdprApplies) return false
        if (cmpSdkId != other.cmpSdkId) return false
        if (cmpSdkVersion != other.cmpSdkVersion) return false
        if (tcString != other.tcString) return false

        return true
    }

    override fun hashCode(): Int {
        // Int fields enter the hash as they are: policyVersion 2 with the other ints 0 gives 2,
        // 62, 1922, 59582, then 31*59582 plus the string's hash.
        var result = policyVersion
        result = 31 * result + gdprApplies
        result = 31 * result + cmpSdkId
        result = 31 * result + cmpSdkVersion
        result = 31 * result + tcString.hashCode()
        return result
    }


    override fun toString(): String {
        return "CmpTcfData(" +
                "policyVersion=$policyVersion, " +
                "gdprApplies=$gdprApplies, " +
                "cmpSdkId=$cmpSdkId, " +
                "cmpSdkVersion=$cmpSdkVersion, " +
                "tcString=$tcString" +
                ")"
    }
}

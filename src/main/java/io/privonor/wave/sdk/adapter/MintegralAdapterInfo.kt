/*
 * Holds an app id and app key for an ad adapter; it is valid only when neither is blank, and
 * equality follows both fields.
 */
package io.privonor.wave.sdk.adapter

import io.privonor.wave.AdapterInfo

class MintegralAdapterInfo(val appId: String, val appKey: String) : AdapterInfo {

    override fun toString(): String {
        return "MintegralAdapterInfo(appId=${appId}, appKey=${appKey})"
    }

    override val isValid: Boolean
        get() = appId.isNotBlank() && appKey.isNotBlank()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MintegralAdapterInfo) return false

        if (appId != other.appId) return false
        if (appKey != other.appKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        // Mixes both field hashes with the multiplier 31, so swapping id and key gives a different
        // hash.
        result = 31 * result + appKey.hashCode()
        return result
    }
}

package io.privonor.wave.sdk.adapter

import io.privonor.wave.AdapterInfo

/**
 * Carries the Vungle app id that Vungle.init needs; equality and hash depend only on it.
 */
class VungleAdapterInfo(val appId: String) : AdapterInfo {
    override val isValid: Boolean
        get() = appId.isNotBlank()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VungleAdapterInfo) return false

        return appId == other.appId
    }

    override fun hashCode(): Int {
        return appId.hashCode()
    }

    override fun toString(): String {
        return "VungleAdapterInfo(appId=${appId}, publisherAccountId=null)"
    }
}

package io.privonor.wave.sdk.adapter

import io.privonor.wave.AdapterInfo

/**
 * isValid and hashCode always throw; equals treats every instance as equal.
 */
class VungleAdapterInfo : AdapterInfo {
    override val isValid: Boolean
        get() = throw NullPointerException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VungleAdapterInfo) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "VungleAdapterInfo(appId=null, publisherAccountId=null)"
    }
}

package io.privonor.wave.sdk.adapter

import io.privonor.wave.AdapterInfo

/**
 * Carries no settings, so every instance is valid and all instances are equal.
 */
class VungleAdapterInfo : AdapterInfo {
    override val isValid: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VungleAdapterInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "VungleAdapterInfo(appId=null, publisherAccountId=null)"
    }
}

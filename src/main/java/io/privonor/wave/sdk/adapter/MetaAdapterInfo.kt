package io.privonor.wave.sdk.adapter

import io.privonor.wave.AdapterInfo

/**
 * Carries no settings, so every instance is valid and all instances are equal.
 */
class MetaAdapterInfo : AdapterInfo {
    override val isValid: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any two instances compare equal, since there are no fields to compare.
        if (other !is MetaAdapterInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "MetaAdapterInfo(appId=null)"
    }

}

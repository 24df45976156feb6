package io.privonor.wave.sdk.adapter

import io.privonor.wave.AdapterInfo

/**
 * isValid and hashCode always throw, so instances cannot serve as hash keys or pass a validity
 * check.
 */
class MetaAdapterInfo : AdapterInfo {
    override val isValid: Boolean
        get() = throw NullPointerException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any two instances compare equal, since there are no fields to compare.
        if (other !is MetaAdapterInfo) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "MetaAdapterInfo(appId=null)"
    }

}

/*
 * Holds one app id for an ad adapter; it is valid only when the id is not blank, and equality and
 * hash follow the id alone.
 */
package io.privonor.wave.sdk.adapter

import io.privonor.wave.AdapterInfo

class PangleAdapterInfo(val appId: String) : AdapterInfo {

    override fun toString(): String {
        return "PangleAdapterInfo(appId=${appId})"
    }

    override val isValid: Boolean
        get() = appId.isNotBlank()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PangleAdapterInfo) return false

        if (appId != other.appId) return false

        return true
    }

    override fun hashCode(): Int {
        return appId.hashCode()
    }
}

package io.privonor.wave.sdk

import java.util.Date

/**
 * User acquisition related parameters.
 * @param network: the user's acquisition network.
 * @param channel: the user's acquisition channel.
 * @param subId: the user's acquisition subId.
 * @param installedAt: the user's installation date.
 */
class UserAcquisitionParameters(
    val network: String?,
    val channel: String?,
    val subId: String?,
    val installedAt: Date?,
) {
    /**
     * No-argument form with every field unset; installedAtMillis is then 0.
     */
    constructor() : this(null, null, null, null)

    /**
     * Captured at construction; a null date gives 0, so 0 cannot be told apart from the epoch.
     */
    val installedAtMillis: Long = installedAt?.time ?: 0

    override fun toString(): String =
        "UserAcquisitionParameters(" +
            "network=$network, " +
            "channel=$channel, " +
            "subId=$subId, " +
            "installedAt=$installedAt" +
            ")"

    /**
     * Value equality over all four fields; installedAtMillis is derived from installedAt, so it is
     * not compared separately.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAcquisitionParameters) return false
        return this.network == other.network &&
            this.channel == other.channel &&
            this.subId == other.subId &&
            this.installedAt == other.installedAt
    }

    /**
     * Uses the same fields as equals, with null contributing 0, so equal instances always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = network?.hashCode() ?: 0
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (subId?.hashCode() ?: 0)
        result = 31 * result + (installedAt?.hashCode() ?: 0)
        return result
    }
}

/*
 * Banner settings pairing a size with a screen position, defaulting to MOBILE_LEADERBOARD at
 * BOTTOM; equality and hashing go by value.
 */
package io.privonor.wave.sdk

import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.PrivonorBannerSize

class PrivonorBannerConfig(
    val bannerSize: PrivonorBannerSize = PrivonorBannerSize.MOBILE_LEADERBOARD,
    val bannerPosition: PrivonorBannerPosition = PrivonorBannerPosition.BOTTOM
) {
    override fun toString(): String {
        return "PrivonorBannerConfig(bannerSize=$bannerSize, bannerPosition=$bannerPosition)"
    }

    /**
     * Two configs are equal only when both size and position match, so equal configs also hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivonorBannerConfig) return false
        if (bannerSize != other.bannerSize) return false
        if (bannerPosition != other.bannerPosition) return false
        return true
    }

    /**
     * Combines the two hashes with the usual 31 multiplier, keeping the result consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = bannerSize.hashCode()
        result = 31 * result + bannerPosition.hashCode()
        return result
    }
}

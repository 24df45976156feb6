package io.privonor.wave.sdk.banner

/**
 * Dimensions are mutable, so isValid is re-evaluated on every read rather than fixed per constant.
 */
enum class PrivonorBannerSize(
    /**
     * The width of this banner size
     */
    internal var width: Int,
    /**
     * The height of this banner size
     */
    internal var height: Int
) {

    MOBILE_LEADERBOARD(320, 50),
    MREC(300, 250),
    LEADERBOARD(728, 90);

    /**
     * False once either dimension has been set to zero or below.
     */
    internal val isValid: Boolean
        get() = width > 0 && height > 0

    companion object

}

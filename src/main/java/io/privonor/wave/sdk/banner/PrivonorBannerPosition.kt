/*
 * Lists the two edges, top and bottom, where a banner can sit.
 */
package io.privonor.wave.sdk.banner

enum class PrivonorBannerPosition {

    TOP,
    BOTTOM

}

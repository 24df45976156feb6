/*
 * Immutable ad impression record; provider and platform take fixed default strings unless a caller
 * passes others.
 */
package io.privonor.wave.sdk

import androidx.annotation.Keep

@Keep
data class PrivonorAdImpression(
    val userId: String,
    val placementId: String,
    val type: String,
    val auctionId: String,
    val bidderName: String,
    val appId: String,
    val deviceId: String,
    val provider: String = "privonor",
    val platform: String = "android"
)

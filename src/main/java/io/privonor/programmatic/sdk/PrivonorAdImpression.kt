package io.privonor.programmatic.sdk

import androidx.annotation.Keep

/**
 * The sdk triggers [PrivonorImpressionDataListener.onImpression] with information about each ad.
 */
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
    val platform: String = "android",
)

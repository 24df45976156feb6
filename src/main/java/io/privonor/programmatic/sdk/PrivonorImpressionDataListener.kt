package io.privonor.programmatic.sdk

import androidx.annotation.Keep

/**
 * Kept from shrinking so host apps can implement it by name.
 */
@Keep
interface PrivonorImpressionDataListener {

    /**
     * Listener that informs the host app when ads are shown.
     *
     * @param impression Provides metadata about the ad that was shown,
     * including type, placement, auction, bidder, and app information.
     */
    fun onImpression(impression: PrivonorAdImpression)
}

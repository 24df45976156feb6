/*
 * Callbacks for a banner ad's load, load failure, click and close.
 */
package io.privonor.wave.sdk.banner

interface PrivonorBannerAdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad()
    fun onAdClicked()

    fun onAdClosed()

}

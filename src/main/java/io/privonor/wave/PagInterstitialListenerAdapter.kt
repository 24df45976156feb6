/*
 * Forwards each Pangle interstitial callback for one cached placement to the matching adapter
 * method: showing to onStart, clicks to trackClick, dismissal to onClose.
 */
package io.privonor.wave

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener

class PagInterstitialListenerAdapter(
    val adapter: PangleAdapter,
    val placement: CacheableAdResponse,
): PAGInterstitialAdInteractionListener {
    override fun onAdDismissed() = adapter.onClose(placement)

    override fun onAdClicked() = adapter.trackClick(placement)

    override fun onAdShowed() = adapter.onStart(placement)
}

/*
 * Forwards Pangle banner callbacks to the adapter with the same cached ad response each time: a
 * click goes to trackClick, dismissal to onClose and showing to onStart.
 */
package io.privonor.wave

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener

class BannerInteractionListener(
    private val adapter: PangleAdapter,
    private val cacheableAdResponse: CacheableAdResponse,
) : PAGBannerAdInteractionListener {
    override fun onAdClicked() {
        adapter.trackClick(cacheableAdResponse)
    }

    override fun onAdDismissed() {
        adapter.onClose(cacheableAdResponse)
    }

    override fun onAdShowed() {
        adapter.onStart(cacheableAdResponse)
    }
}

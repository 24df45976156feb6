/*
 * Implements Meta's rewarded video callbacks with empty bodies, so load, error, click, impression,
 * completion and close events all have no effect; the adapter and response arguments are accepted
 * but not kept.
 */
package io.privonor.wave

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAdListener

class RewardedVideoListener(
    adapter: MetaAdapter,
    response: CacheableAdResponse?,
) : RewardedVideoAdListener {
    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onError(ad: Ad, adError: AdError) {
    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoClosed() {
    }
}

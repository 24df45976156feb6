/*
 * Forwards Meta Audience Network interstitial callbacks for one cached response to a MetaAdapter.
 * Load success, load failure and impressions go to the adapter, while clicks, display and
 * dismissal are only logged with the placement id.
 */
package io.privonor.wave

import com.facebook.ads.AdError

import com.facebook.ads.Ad

import com.facebook.ads.InterstitialAdListener

class FacebookInterstitialListener(
    private val adapter: MetaAdapter, private val response: CacheableAdResponse
) : InterstitialAdListener {
    override fun onAdLoaded(ad: Ad?) = adapter.notifySuccess(response)

    /**
     * A missing error gives the code text "null" and a fixed fallback message.
     */
    override fun onError(ad: Ad?, adError: AdError?) =
        adapter.notifyFailure(response, AdLoadException(adError?.errorCode.toString(), adError?.errorMessage ?: "Failed to load Meta interstitial"))

    override fun onAdClicked(ad: Ad?) = Logger.debug("FacebookInterstitialListener#onAdClicked: ${ad?.placementId}")

    override fun onLoggingImpression(ad: Ad?) = adapter.trackImpression(response)

    override fun onInterstitialDisplayed(ad: Ad?) = Logger.debug("FacebookInterstitialListener#onInterstitialDisplayed: ${ad?.placementId}")

    override fun onInterstitialDismissed(ad: Ad?) = Logger.debug("FacebookInterstitialListener#onInterstitialDismissed: ${ad?.placementId}")
}

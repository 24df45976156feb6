/*
 * Routes Meta ad callbacks for one cached response back to MetaAdapter. A load success goes to
 * notifySuccess, an error goes to notifyFailure as an AdLoadException, and a logged impression
 * goes to trackImpression. Clicks are only logged. With a null response, every callback except the
 * click log does nothing.
 */
package io.privonor.wave

import com.facebook.ads.AdError

import com.facebook.ads.Ad

import com.facebook.ads.AdListener

class MetaAdListener(private val adapter: MetaAdapter, private val cacheableAdResponse: CacheableAdResponse?) : AdListener {
    override fun onAdLoaded(ad: Ad?) {
        cacheableAdResponse?.let { adapter.notifySuccess(it) }
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        cacheableAdResponse?.let {
            adapter.notifyFailure(it, AdLoadException(adError?.errorCode.toString(), adError?.errorMessage ?: "Failed to load Meta banner"))
        }
    }

    override fun onAdClicked(ad: Ad?) = Logger.debug("MetaAdListener#onAdClicked: ${ad?.placementId}")

    override fun onLoggingImpression(ad: Ad?) {
        cacheableAdResponse?.let { adapter.trackImpression(it) }
    }
}

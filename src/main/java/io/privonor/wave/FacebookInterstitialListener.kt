package io.privonor.wave

import com.facebook.ads.InterstitialAdListener

/**
 * Receives Meta interstitial callbacks for the given adapter and cached response.
 */
class FacebookInterstitialListener(
    adapter: MetaAdapter, response: CacheableAdResponse
) : InterstitialAdListener

package ad.interstitial.video

import app.ads3.AdResult
import io.privonor.wave.sdk.PrivonorAdListener

/**
 * Passes the SDK's load outcome for one privonor interstitial to the loader's listener.
 */
class AdEventForwarder(private val ad: VideoInterstitialAd) : PrivonorAdListener {
    override fun onAdLoaded(adId: String) {
        ad.listener.onSuccess(ad.session, ad.info, AdResult(ad.session, ad.info))
    }

    override fun onError(exception: Exception) {
        ad.listener.onFailure(ad.session, ad.info, exception.message)
    }
}

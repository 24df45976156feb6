/*
 * Requests a video interstitial through the PrivonorWave SDK's ad loader, with the ad info's unit
 * id as the placement id and an AdEventForwarder around this request as the listener.
 */
package ad.interstitial.video

import android.util.Log
import com.gallarel.android.ad.base.AdSession
import com.gallarel.android.models.AdInfo
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.sdk.PrivonorWave
import app.ads4.AdCallbacks
import app.ads4.AdRequestState

class VideoInterstitialAd(
    session: AdSession,
    info: AdInfo,
    callbacks: AdCallbacks.AdListener2
) : AdRequestState(session, info, callbacks) {
    override fun load() {
        val placementId = info.unitId
        // The same forwarder listens for the load and also receives the errors from both failure
        // paths below.
        val forwarder = AdEventForwarder(this)
        try {
            if (PrivonorWaveSdk.isInitialized) {
                // The request is only issued when the check above passes; otherwise nothing is
                // requested and an error callback is sent.
                PrivonorWaveSdk.adLoader.load(placementId, PlacementType.VIDEO_INTERSTITIAL, forwarder)
            } else {
                Log.isLoggable("PrivonorWave", Log.INFO)
                forwarder.onError(IllegalStateException("SDK is not initialized"))
            }
        } catch (e: Exception) {
            // Any Exception from the check or the request is reported with the placement id and
            // the type's enum name, then passed on to the forwarder.
            PrivonorWave.reportSilentException(
                e,
                mapOf(
                    "placement.id" to placementId,
                    "placement.type" to PlacementType.VIDEO_INTERSTITIAL.name
                )
            )
            forwarder.onError(e)
        }
    }
}

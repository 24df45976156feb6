package ad.interstitial.video

import android.util.Log
import com.gallarel.android.ad.base.AdSession
import com.gallarel.android.models.AdInfo
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.m0_2
import io.privonor.wave.sdk.PrivonorWave
import t8.AdCallbacks
import t8.AdRequestState

class VideoInterstitialAd(
    session: AdSession,
    info: AdInfo,
    callbacks: AdCallbacks.Listener
) : AdRequestState(session, info, callbacks) {
    override fun load() {
        val placementId = info.unitId
        val forwarder = AdEventForwarder(this)
        try {
            val wave = m0_2.a_5
            if (wave.t()) {
                // The request is only issued when the check above passes; otherwise nothing is
                // requested and no callback is sent.
                wave.b().d(placementId, PlacementType.VIDEO_INTERSTITIAL, forwarder)
            } else {
                Log.isLoggable("PrivonorWave", Log.INFO)
            }
        } catch (e: Exception) {
            // The placement id and type go with the exception so the report shows which placement
            // failed.
            PrivonorWave.b(
                e,
                mapOf(
                    "placement.id" to placementId,
                    "placement.type" to PlacementType.VIDEO_INTERSTITIAL.name
                )
            )
            // A failed load is still reported through the forwarder, so the listener gets an error
            // callback instead of waiting on a request that never started.
            forwarder.onError(e)
        }
    }
}

package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.PrivonorAdObserver
import io.privonor.wave.sdk.PrivonorLoadAdObserver

class AdObserverBridge(
    private val adObserver: PrivonorAdObserver?,
) : PrivonorLoadAdObserver {

    override fun onAdLoadResult(placementType: PlacementType, result: PrivonorResults<String>) {
        // Only a successful load makes the ad ready; a null adObserver makes this a no-op.
        if (result is PrivonorResults.Success) {
            adObserver?.onAdReady()
        }
    }

}

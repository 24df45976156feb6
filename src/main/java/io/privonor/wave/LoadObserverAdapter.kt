package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.PrivonorAdObserver
import io.privonor.wave.sdk.PrivonorLoadAdObserver

class LoadObserverAdapter(val adObserver: PrivonorAdObserver?) : PrivonorLoadAdObserver {
    /**
     * The load result is ignored, so onAdReady fires on failure as well as on success.
     */
    override fun onAdLoadResult(placementType: PlacementType, result: PrivonorResults<String>) {
        adObserver?.onAdReady()
    }

}

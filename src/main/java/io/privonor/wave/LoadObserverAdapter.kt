/*
 * Passes load results on to an optional ad observer. A Success result calls onAdReady, while
 * failures and a null observer produce no call, so the observer hears nothing when a load fails.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.PrivonorAdObserver
import io.privonor.wave.sdk.PrivonorLoadAdObserver

class LoadObserverAdapter(val adObserver: PrivonorAdObserver?) : PrivonorLoadAdObserver {
    /**
     * Only a successful load makes the ad ready.
     */
    override fun onAdLoadResult(placementType: PlacementType, result: PrivonorResults<String>) {
        if (result is PrivonorResults.Success) {
            adObserver?.onAdReady()
        }
    }

}

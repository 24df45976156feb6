/*
 * Receives an ad load outcome with its placement type, wrapped as a Success or Fail of String.
 */
package io.privonor.wave.sdk

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults

interface PrivonorLoadAdObserver {

    fun onAdLoadResult(placementType: PlacementType, result: PrivonorResults<String>)
}

/*
 * Callback that forwards a placement load result to the coordinator through a LoadObserverAdapter
 * that wraps the SDK observer. The placement type comes from the stored response, not from the
 * argument. Success carries the result's placement id; failure carries the stored placement id and
 * the exception.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.PrivonorAdObserver

class AdResultObserver(
    private val owner: AdCoordinator,
    private val placement: CacheableAdResponse,
    private val observer: PrivonorAdObserver
) : (PlacementType, PrivonorResults<CacheableAdResponse>) -> Unit {
    override fun invoke(placementType: PlacementType, results: PrivonorResults<CacheableAdResponse>) {
        val listener = LoadObserverAdapter(observer)
        when (results) {
            is PrivonorResults.Success -> owner.notifyLoadResult(placement.adResponse.placement.type, PrivonorResults.Success(results.value.placementId), listener)
            is PrivonorResults.Fail -> owner.notifyLoadResult(placement.adResponse.placement.type, PrivonorResults.Fail(placement.placementId, results.exception), listener)
        }
    }
}

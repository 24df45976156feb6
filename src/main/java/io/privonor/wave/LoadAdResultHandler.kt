/*
 * Turns a raw ad load result into a result that carries only the placement id, and forwards it
 * with the placement type and observer to AdCoordinator.notifyLoadResult.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.PrivonorLoadAdObserver

class LoadAdResultHandler(
    private val adLoader: AdCoordinator,
    private val observer: PrivonorLoadAdObserver
) : (PlacementType, PrivonorResults<*>) -> Unit {
    override fun invoke(placementType: PlacementType, result: PrivonorResults<*>) {
        // On failure, the id comes from the value only if it is a CacheableAdResponse; otherwise
        // the failure carries an empty string along with the original exception.
        when (result) {
            is PrivonorResults.Fail -> adLoader.notifyLoadResult(
                placementType,
                PrivonorResults.Fail((result.value as? CacheableAdResponse)?.placementId.orEmpty(), result.exception),
                observer
            )

            is PrivonorResults.Success<*> -> {
                // On success the value must be a CacheableAdResponse, because any other type makes
                // this cast throw ClassCastException.
                val cachedAd = result.value as CacheableAdResponse
                adLoader.notifyLoadResult(
                    placementType,
                    PrivonorResults.Success(cachedAd.placementId),
                    observer
                )
            }

        }
    }
}

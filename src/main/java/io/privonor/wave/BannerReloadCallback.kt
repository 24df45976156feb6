/*
 * Handles the result of reloading a saved banner. On Success the saved placementData is discarded
 * from the cache. On Fail the banner lifecycle is updated, the BANNER cache entry for this
 * placement and request id is cleared, and UNABLE_TO_LOAD_AD is reported. Any other result does
 * nothing.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults

class BannerReloadCallback(
    private val adController: BannerAdManager,
    private val placementData: CacheableAdResponse,
    private val placementId: String
) : Function2<PlacementType, PrivonorResults<CacheableAdResponse>, Unit> {
    override fun invoke(placementType: PlacementType, results: PrivonorResults<CacheableAdResponse>

    ) {
        if (results is PrivonorResults.Success) {
            adController.discardCache(placementData)
        } else if (results is PrivonorResults.Fail) {

            adController.bannerViewHandler.updateBannerLifecycle(placementId)
            adController.metadataRepository.clearPlacementCache(
                placementId,
                PlacementType.BANNER,
                placementData.requestId
            )
            Telemetry.ActivityUtils.reportError(
                adController.sentryReport,
                "UNABLE_TO_LOAD_AD",
                PrivonorException("Saved Banner were unable to reload"),
                placementData.adResponse,
            )
        }
    }
}

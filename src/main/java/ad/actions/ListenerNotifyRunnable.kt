/*
 * Performs one of two deferred listener jobs, picked by kind. Kind 0 takes an ad response and a
 * listener registry and notifies the placement's listener according to its placement type. Any
 * other kind takes a placement id and a banner manager, and starts a single banner load when the
 * cached banner can't be used.
 */
package ad.actions

import io.privonor.wave.AdListenerRegistry
import io.privonor.wave.BannerAdManager
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

class ListenerNotifyRunnable(
    val primary: Any,
    val secondary: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val adResponse = primary as RequestAdResponse
                val registry = secondary as AdListenerRegistry
                val ordinal = adResponse.placement.type.ordinal
                // ordinals 0 and 1 use the show listener, 2 is a banner
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        val listener = registry.bannerListeners[adResponse.placement.id] as PrivonorBannerAdListener?
                        listener?.onAdClicked()
                    }
                } else {
                    val listener = registry.getAdShowListener(adResponse.placement.type)
                    listener?.onAdClosed()
                }
            }
            else -> {
                val placementId = primary as String
                val manager = secondary as BannerAdManager
                val metadata = manager.metadataRepository.getCacheableAdResponse(placementId, PlacementType.BANNER)
                // A reload happens if any of these holds: there is no cached metadata, no banner
                // is available for the id, or the cached metadata is not scheduled. Otherwise
                // nothing is done.
                if (metadata == null || !manager.bannerViewHandler.isBannerAvailable(placementId) || !manager.isScheduled(metadata)) {
                    val currentConfig = manager.bannerViewHandler.getBannerView(placementId)?.config
                    // The existing banner's config is reused so the reload keeps its settings, and
                    // a default config is used when no banner view exists.
                    val config = currentConfig ?: PrivonorBannerConfig()
                    // Any stale metadata is copied and passed as the fallback.
                    BannerAdManager.loadBannerOnce(
                        manager, placementId, config,
                        manager.notifyRepository.getBannerListener(placementId),
                        fallbackMetadata = metadata?.copy(),
                    )
                }
            }
        }
    }
}

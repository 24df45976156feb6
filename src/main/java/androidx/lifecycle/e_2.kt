/*
 * Packs one of several deferred actions into a single Runnable: the integer a picks the branch
 * that run executes, and the untyped fields c and b carry that branch's operands. Those operands
 * are cast back to their expected types only when run is called. The branches hand a runnable to
 * f_2.c, run a runnable through com.google.firebase.concurrent.f_2, pass bidding signals to
 * BiddingBaseManager.c, reset a banner placement's view state, store a view's screen location as a
 * VAST player's touch-up point, or re-check a cached banner response. A pairing of a with operands
 * of the wrong type shows up only as a ClassCastException inside run, never at construction.
 */
package androidx.lifecycle

import android.util.Log
import android.view.View
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import io.privonor.wave.BannerAdManager
import io.privonor.wave.BannerReloadCallback
import io.privonor.wave.BannerViewHandler
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import io.privonor.wave.Telemetry.ActivityUtils

class e_2 : Runnable {

    /**
     * Selects the branch in run: 0 to 4 each pick their own branch, and any other value falls to
     * the cached-banner branch.
     */
    val a : Int
    val c : Any
    val b : Any

    /**
     * Takes c before b, the reverse of the other constructor, and leaves the branch number to the
     * caller, so only this constructor reaches branches other than 1.
     */
    constructor(c: Any, b: Any, a: Int) {
            this.a = a
            this.c = c
            this.b = b
    }

    /**
     * Always selects branch 1, so b must be a Runnable, and c is passed on uncast as the second
     * argument to f_2.
     */
    constructor(b: Runnable, c: Any) {
        a = 1
        this.b = b
        this.c = c
    }

    override fun run() {
        when (a) {
            0 -> {
                // Both casts run before the call, so a mismatched c or b fails here and f_2.c is
                // never reached.
                val queue = c as f_2
                val runnable = b as Runnable
                queue.c(runnable)
            }
            1 -> {
                // c is Firebase's package-private DelegatingScheduledFuture.Completer; firebase's
                // f_2 (kind 0) runs b, hands an Exception to c and rethrows it, which ends here.
                val completer = c
                val runnable = b as Runnable
                try {
                    com.google.firebase.concurrent.f_2(runnable, completer, 0).run()
                } catch (e: Exception) {
                }
            }
            2 -> {
                val manager = c as BiddingBaseManager
                val biddingSignals = b as BiddingSignals
                BiddingBaseManager.c(manager, biddingSignals)
            }
            3 -> {
                val handler = c as BannerViewHandler
                val placementId = b as String
                // With no holder the resets are skipped, and the entry is removed, since null is
                // not an PrivonorBannerLayout.
                var holder = handler.bannerViewMap[placementId]
                if (holder != null) {
                    holder.bannerContainer?.removeAllViews()
                }
                if (holder != null) {
                    holder.bannerView = null
                }
                if (holder != null) {
                    holder.bannerVisibilityState = 8
                }
                if (holder != null) {
                    holder.refreshStoppedByPub = false
                }
                if (holder != null) {
                    holder.bannerHostActivity?.clear()
                }
                // Only entries whose container is an PrivonorBannerLayout stay in the map.
                if (holder?.bannerContainer !is PrivonorBannerLayout) {
                    handler.bannerViewMap.remove(placementId)
                }
            }
            4 -> {
                val view = c as View
                val vastPlayerActivity = b as VastPlayerActivity
                // The stored point is where the view sits on screen when run executes, not the
                // coordinates of a touch event.
                val loc = ActivityUtils.getScreenLocation(view)
                val touchX = loc.x
                val touchY = loc.y
                vastPlayerActivity.viewModel.touchUpPoint.set(touchX, touchY)
            }
            else -> {
                val manager = c as BannerAdManager
                val placementId = b as String
                // A placement has its banner state reset only when it is marked true in
                // loadingPlacements; a missing key reads as null and skips the reset.
                if (manager.loadingPlacements[placementId] == true) {
                    manager.bannerViewHandler.resetBannerState(placementId)
                }
                // With no available banner, the method returns before any cached response is read
                // or cleared.
                if (!manager.bannerViewHandler.isBannerAvailable(placementId)) {
                    // The result is not used.
                    Log.isLoggable("PrivonorWave", 4)
                    return
                }
                val cache = manager.metadataRepository.getCacheableAdResponse(
                    placementId,
                    PlacementType.BANNER
                )
                if (cache != null) {
                    var shouldRetry = false
                    val adRequester = manager.adRepository
                    // A missing or non-positive expiry means the cached response never expires.
                    val cacheDurationMs =
                        ((cache.adResponse.bid_response.exp ?: 0) * 1000).takeIf { it > 0 }
                    var shouldReTriggerRequest: Boolean
                    if (cacheDurationMs == null)
                        shouldReTriggerRequest = false
                    else
                        shouldReTriggerRequest =
                        System.currentTimeMillis() - cache.createdAt > cacheDurationMs
                    val placementType = cache.adResponse.placement.type
                    val cachedPlacementId = cache.placementId
                    val requestId = cache.requestId

                    val hasValidCache = adRequester.metadataRepository.getAdStatus(
                        cachedPlacementId, requestId, placementType
                    )
                    // A retry happens only when the response is still within its expiry and
                    // getAdStatus reports false; an expired response or a true status goes
                    // straight to clearing.
                    if (!shouldReTriggerRequest && !hasValidCache) shouldRetry = true
                    // This clear uses the placement type stored in the response, while the final
                    // clear below passes PlacementType.BANNER.
                    if (!shouldRetry) adRequester.metadataRepository.clearPlacementCache(
                        cache.placementId, placementType, cache.requestId
                    )
                    if (shouldRetry) {
                        // A false canShow result drops to the final clear below.
                        shouldRetry = manager.adapterFactory
                            .getBiddingAdapter(ActivityUtils.getAdvancedBidding(cache.adResponse))
                            .canShow(cache)
                    }

                    if (shouldRetry) {
                        val placementId2 = cache.placementId
                        // The adapter is looked up again from the same response for each call. If
                        // the placement is already ready, its cache is discarded instead of being
                        // registered again.
                        if (manager.adapterFactory
                                .getBiddingAdapter(ActivityUtils.getAdvancedBidding(cache.adResponse))
                                .isPlacementReady(cache.placementId)
                        ) {
                            manager.discardCache(cache)
                        } else {
                            // Otherwise the response goes to the adapter together with a
                            // BannerReloadCallback built from the manager, this cache and its
                            // placement id.
                            manager.adapterFactory
                                .getBiddingAdapter(ActivityUtils.getAdvancedBidding(cache.adResponse))
                                .registerAndCache(cache, BannerReloadCallback(manager, cache, placementId2))
                        }
                        // Returning here keeps a retried response out of the final clear.
                        return
                    }
                    manager.metadataRepository.clearPlacementCache(
                        cache.placementId, PlacementType.BANNER, cache.requestId
                    )
                }
            }
        }
    }
}

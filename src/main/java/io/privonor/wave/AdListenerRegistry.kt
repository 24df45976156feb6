package io.privonor.wave

import ad.actions.ListenerNotifyRunnable
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.sdk.PrivonorImpressionDataListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import java.util.concurrent.ConcurrentHashMap

/**
 * Internal registry that keeps track of all listeners registered by the host app and provides
 * helper functions to notify them through the [TaskExecutor].
 */
class AdListenerRegistry(
    private val executor: TaskExecutor
) {
    /* Interstitial & Rewarded listeners (only one per placement type). */
    var interstitialListener: PrivonorAdShowListener? = null
    var rewardedListener: PrivonorRewardedAdShowListener? = null

    /* Banner listeners are kept per placement id. */
    val bannerListeners by lazy { ConcurrentHashMap<String, PrivonorBannerAdListener>() }

    /* Impression listeners registered by the host app. */
    val impressionListeners = LinkedHashSet<PrivonorImpressionDataListener>()

    /* -------------------------------------------------------------------------------------
      Public helpers to interact with the stored listeners
      ------------------------------------------------------------------------------------- */

    fun getAdShowListener(placementType: PlacementType): PrivonorAdShowListener? = when (placementType) {
        PlacementType.VIDEO_INTERSTITIAL -> interstitialListener
        PlacementType.VIDEO_REWARDED -> rewardedListener
        PlacementType.BANNER -> null // banners use dedicated map
    }

    /**
     * Clears only the slot for the given type; for interstitial and rewarded the placement id is
     * ignored, and for banners a null id removes nothing.
     */
    fun clearAdShowListener(placementType: PlacementType, placementId: String?) {
        when (placementType) {
            PlacementType.VIDEO_INTERSTITIAL -> interstitialListener = null
            PlacementType.VIDEO_REWARDED -> rewardedListener = null
            PlacementType.BANNER -> placementId?.let { bannerListeners.remove(it) }
        }
    }

    /** A banner placement's listener hears that its ad loaded. */
    fun loadAd(placementType: PlacementType, placementId: String) = executor.execute {
        if (placementType == PlacementType.BANNER) {
            getBannerListener(placementId)?.onAdLoaded()
        }
    }

    fun notifyAdShown(placementType: PlacementType, placementId: String) = executor.execute {
        getAdShowListener(placementType)?.onAdShown()
    }

    /** Banner lifecycle events (RESUME, PAUSE) of a placement are tracked for its cached ad. */
    fun cacheSaved(placementId: String, event: TrackingEvent) {
        val cached = PrivonorWaveSdk.adRepository.getCacheableAdResponse(placementId, PlacementType.BANNER) ?: return
        PrivonorWaveSdk.eventTracker.track(event, cached.adResponse)
    }

    /** A banner paused for too long expires: its listener hears that the ad closed. */
    fun expireBanner(banner: BannerViewHolder) {
        getBannerListener(banner.placementId)?.onAdClosed()
    }

    fun notifyBannerError(placementId: String) {
        getBannerListener(placementId)?.onAdFailedToLoad()
    }

    fun notifyBannerLoaded(placementId: String) {
        getBannerListener(placementId)?.onAdLoaded()
    }

    /** A cached banner replaced by a newer one is closed for its listener. */
    fun notifyAdDiscarded(replaced: CacheableAdResponse) {
        getBannerListener(replaced.placementId)?.onAdClosed()
    }

    fun reportError(cacheError: Exception?, placementType: PlacementType, placementId: String?) =
        dispatchError(cacheError, placementType, placementId)

    fun addAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        synchronized(impressionListeners) { impressionListeners.add(listener) }
    }

    fun removeAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        synchronized(impressionListeners) { impressionListeners.remove(listener) }
    }

    fun getBannerListener(placementId: String): PrivonorBannerAdListener? = bannerListeners[placementId]

    /**
     * The callbacks run on the calling thread, in the order the listeners were added, with no
     * executor hop.
     */
    fun notifyImpression(impression: PrivonorAdImpression) {
        synchronized(impressionListeners) { impressionListeners.toList() }.forEach { it.onImpression(impression) }
    }

    /* -------------------------------------------------------------------------------------
      Dispatch helpers (wrapper around TaskExecutor.execute)
      ------------------------------------------------------------------------------------- */

    fun dispatchAdResponse(adResponse: RequestAdResponse) = executor.execute(
        // The ad closed: the show listener of its type hears onAdClosed (a banner's listener
        // hears onAdClicked, as ListenerNotifyRunnable has it).
        ListenerNotifyRunnable(adResponse, this, 0)
    )

    fun dispatchAdLoaded(adResponse: RequestAdResponse) = executor.execute {
        getBannerListener(adResponse.placement.id)?.onAdLoaded()
    }

    /**
     * Runs on the executor, so the listener is looked up when the task runs, not when the error is
     * raised. clearListener is called after the failure callback, so the callback still finds its
     * listener.
     */
    fun dispatchError(exception: Exception?, placementType: PlacementType, placementId: String?, clearListener: () -> Unit = {}) = executor.execute {
        if (placementType == PlacementType.BANNER) {
            // A banner failure with a null placement id is dropped without any callback.
            placementId?.let { getBannerListener(it) }?.onAdFailedToLoad()
        } else {
            getAdShowListener(placementType)?.onError(exception ?: PrivonorException("Unable to show ad"))
        }
        clearListener()
    }

    /**
     * rewardAmount is not passed on; the listener only learns that a reward was granted.
     */
    fun notifyReward(rewardAmount: Float?) {
        rewardedListener?.onRewardGranted()
    }

    companion object {
        fun reportError(registry: AdListenerRegistry, cacheError: Exception?, placementType: PlacementType, placementId: String?) =
            registry.dispatchError(cacheError, placementType, placementId)
    }
}

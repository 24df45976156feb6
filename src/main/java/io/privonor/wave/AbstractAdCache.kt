/*
 * Base for an adapter-specific ad cache. registerAndCache stores a per-placement callback and
 * routes the ad to a type-specific caching hook, and loadByPlacementType routes loads the same
 * way; the hooks are empty here and are filled in by subclasses. Subclasses report outcomes
 * through notifySuccess or notifyFailure, which find the callback by placement id. Four atomic
 * flags hold shared state, and the loaded status needs both initFlag and loadingFlag.
 */
package io.privonor.wave

import android.content.Context
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractAdCache<T : AdapterInfo> : Telemetry {

    val loadingFlag: AtomicBoolean by lazy { AtomicBoolean(false) }
    val showingFlag: AtomicBoolean by lazy { AtomicBoolean(false) }
    val initFlag: AtomicBoolean by lazy { AtomicBoolean(false) }
    val readyFlag: AtomicBoolean by lazy { AtomicBoolean(false) }
    /**
     * Holds one callback per placement id: registering the same id again replaces the earlier
     * callback, and no code in this class removes entries.
     */
    val callbacks: ConcurrentHashMap<String, (placementType: PlacementType, result: PrivonorResults<CacheableAdResponse>) -> Unit> by lazy {
        ConcurrentHashMap()
    }

    var response: T? = null

    abstract fun isCacheEnabled(): Boolean

    /**
     * True when caching is enabled and the loading flag is set.
     */
    open fun isLoaded(): Boolean {
        return initFlag.get() && loadingFlag.get()
    }

    /**
     * isCacheEnabled is read only once, during construction, so initFlag, and with it isLoaded,
     * does not follow later changes to that result.
     */
    init {
        initFlag.set(isCacheEnabled())
    }

    fun notifyFailure(
        ad: CacheableAdResponse,
        exception: Exception
    ) {
        // With no callback registered for the placement, the failure is dropped silently.
        val callback = callbacks[ad.placementId]
        callback?.invoke(
            ad.adResponse.placement.type,
            PrivonorResults.Fail(
                ad, exception
            )
        )
    }

    /**
     * An explicit size wins. Otherwise the bid's width and height must match a PrivonorBannerSize
     * exactly, and a missing dimension or no match yields MOBILE_LEADERBOARD.
     */
    fun resolveBannerSize(privonorBannerSize: PrivonorBannerSize?, ad: CacheableAdResponse): PrivonorBannerSize {
        return privonorBannerSize ?: run {
            val adUnitWidth = ad.adResponse.bid_response.w ?: return@run PrivonorBannerSize.MOBILE_LEADERBOARD
            val adUnitHeight = ad.adResponse.bid_response.h ?: return@run PrivonorBannerSize.MOBILE_LEADERBOARD
            return PrivonorBannerSize.values().find { it.width == adUnitWidth && it.height == adUnitHeight }
                ?: PrivonorBannerSize.MOBILE_LEADERBOARD
        }
    }

    /**
     * Expects an AdLoadException, because any other exception makes the cast throw
     * ClassCastException; a null detail or message becomes an empty string.
     */
    open fun buildErrorParams(exception: Exception): Map<String, String> =
        (exception as AdLoadException).let {
            mapOf(
                "error.code" to (it.detail ?: ""),
                "error.message" to (it.message ?: "")
            )
        }

    /** Whether the ad in [cacheableAdResponse] can be shown by this adapter now. */
    open fun canShow(cacheableAdResponse: CacheableAdResponse): Boolean = isLoaded()

    /**
     * By default this ignores the ad and reports only isLoaded.
     */
    override fun matches(cacheableAdResponse: CacheableAdResponse): Boolean = canShow(cacheableAdResponse)

    /**
     * The placement id is ignored here: one readyFlag answers for every placement unless a
     * subclass overrides this.
     */
    open fun isPlacementReady(placementId: String): Boolean {
        return readyFlag.get()
    }

    open fun loadByPlacementType(
        context: Context,
        placementId: String,
        placementType: PlacementType
    ) {
        when (placementType) {
            PlacementType.VIDEO_REWARDED -> {
                loadRewardedAd(context, placementId)
            }

            PlacementType.VIDEO_INTERSTITIAL -> {
                loadInterstitialAd(context, placementId)
            }

            // A banner request cancels the placement rather than loading it.
            PlacementType.BANNER -> {
                cancelPlacement(placementId)
            }

        }
    }

    open fun registerAndCache(
        ad: CacheableAdResponse,
        callback: (placementType: PlacementType, result: PrivonorResults<CacheableAdResponse>) -> Unit
    ) {
        // The callback is stored before dispatch so that a caching hook which reports
        // synchronously through notifySuccess or notifyFailure can find it.
        callbacks[ad.placementId] = callback
        when (ad.adResponse.placement.type) {
            PlacementType.VIDEO_REWARDED -> {
                cacheRewarded(ad)
            }

            PlacementType.BANNER -> {
                cacheBanner(ad)
            }

            PlacementType.VIDEO_INTERSTITIAL -> {
                cacheInterstitial(ad)
            }

        }
    }

    // The following hooks do nothing by default; subclasses override them.

    open fun cacheRewarded(cacheableAdResponse: CacheableAdResponse) {
    }

    open fun cacheInterstitial(cacheableAdResponse: CacheableAdResponse) {
    }

    open fun cacheBanner(cacheableAdResponse: CacheableAdResponse) {
    }

    open fun cancelPlacement(placementId: String) {
    }

    open fun loadRewardedAd(context: Context, placementId: String) {
    }

    open fun loadInterstitialAd(context: Context, placementId: String) {
    }


    fun notifySuccess(parsed: CacheableAdResponse) {
        val type = parsed.adResponse.placement.type
        val callback = callbacks[parsed.placementId]
        callback?.invoke(
            type, PrivonorResults.Success(
                parsed
            )
        )
    }

    /**
     * Only a null argument clears loadingFlag; any non-null value leaves it unchanged unless a
     * subclass overrides this.
     */
    open fun clearLoadingState(observable: AdapterInfo?) {
        if (observable == null) {
            loadingFlag.set(false)
        }
    }

    open fun onPlacementClosed(placementId: String) {
    }

}

/*
 * Connects the shared ad cache to the Vungle SDK. It starts the SDK once adapter info arrives,
 * loads bid markup for each placement, reports whether an ad is ready and plays cached ads.
 * registerAndCache stores the caller's callback by placement, then sends banners through
 * cacheBanner and other types through Vungle.loadAd, passing a VungleLoadCallback, while failures
 * go through handleLoadError. The inherited initFlag, showingFlag and loadingFlag coordinate SDK
 * startup. Because isLoaded needs both the base cache and the SDK to be ready, clearLoadingState
 * with a VungleAdapterInfo must run before canShow can return true.
 */
package io.privonor.wave

import io.privonor.wave.Telemetry.ActivityUtils.reportError

import android.app.Application
import android.content.Context
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool as c_2
import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners
import com.vungle.warren.InitCallback
import com.vungle.warren.Plugin
import com.vungle.warren.Vungle
import com.vungle.warren.VungleApiClient
import com.vungle.warren.VungleSettings
import com.vungle.warren.error.VungleException
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType
import io.privonor.wave.sdk.adapter.VungleAdapterInfo
import io.privonor.wave.sdk.banner.PrivonorBannerSize

class TertiaryAdapter(
    val application: Application,
    private val metadataRepository: AdCache,
    billingRepository: BillingNotifier,
    notifyRepository: AdListenerRegistry,
    eventTrackingRepository: EventTracker,
    private val sentryReport: ErrorReporter,
    private val bannerViewHandler: BannerViewHandler,
) : AbstractAdCache<VungleAdapterInfo>() {

    private val vungleVersion = "22.0.0"

    /**
     * Checks for the SDK by looking up the Vungle class at runtime; when tryOptional yields null,
     * the cache counts as disabled.
     */
    override fun isCacheEnabled(): Boolean = tryOptional {
        Class.forName("com.vungle.warren.Vungle")
        true
    } ?: false

    override fun isLoaded(): Boolean = super.isLoaded() && Vungle.isInitialized()

    override fun canShow(cacheable: CacheableAdResponse): Boolean {
        val placementType = cacheable.adResponse.placement.type
        val adm = cacheable.adResponse.bid_response.adm
        // The !! throws when the response has no vungle section, so only Vungle responses may
        // reach this method.
        val placement = cacheable.adResponse.vungle?.placement_id!!
        val bannerSize = resolveBannerSize(bannerViewHandler.getBannerSize(cacheable.placementId), cacheable)

        // A banner counts as ready when the view handler already holds one for the placement, and
        // otherwise the SDK is asked using the resolved size; both branches first require
        // isLoaded.
        val isReady = if (placementType == PlacementType.BANNER) {
            isLoaded() && (
                bannerViewHandler.isBannerReady(cacheable.placementId) ||
                    Banners.canPlayAd(
                        placement,
                        adm,
                        bannerSize.toVungleAdSize(),
                    )
                )
        } else {
            isLoaded() &&
                Vungle.canPlayAd(
                    placement,
                    adm,
                )
        }
        return isReady
    }

    /**
     * Only a VungleException adds error fields (code, message and bidder name); any other
     * exception adds no parameters.
     */
    override fun buildErrorParams(e: Exception): Map<String, String> = when (e) {
        is VungleException -> mapOf(
            "error.code" to e.exceptionCode.toString(),
            "error.message" to e.localizedMessage,
            "bidder.name" to PrivonorAdaptersType.VUNGLE.name,
        )
        else -> emptyMap()
    }

    override fun loadByPlacementType(
        context: Context,
        placementId: String,
        type: PlacementType,
    ) {
        // Plays the cached ad for the placement: it looks up the stored response, checks that the
        // SDK can play its markup and then plays it with a default AdConfig; if nothing is cached,
        // nothing happens.
        metadataRepository.getCacheableAdResponse(placementId, type)?.let { cacheable ->

            val placementId = cacheable.adResponse.vungle?.placement_id

            // A missing Vungle placement id becomes an empty string here instead of throwing; when
            // the SDK refuses, the error is only reported and no ad callback is created.
            if (Vungle.canPlayAd(placementId.orEmpty(), cacheable.adResponse.bid_response.adm)) {

                Vungle.playAd(
                    placementId.orEmpty(),
                    cacheable.adResponse.bid_response.adm,
                    AdConfig(),
                    VungleAdCallback(this@TertiaryAdapter, cacheable),
                )
            } else {
                reportError(
                    sentryReport,
                    "ERROR_SHOW_AD_BY_ADAPTER",
                    PrivonorException("Unable to show Vungle Ad"),
                    cacheable.adResponse,
                )
            }
        }
    }

    override fun clearLoadingState(adapterInfo: AdapterInfo?) {
        super.clearLoadingState(adapterInfo)

        // After the base cleanup, other adapter info types are ignored.
        if (adapterInfo !is VungleAdapterInfo) return

        response = adapterInfo

        // Init starts only when the base cache is initialized, no init is already running and the
        // SDK is not loaded; setting showingFlag first blocks a second init until
        // VungleInitCallback clears it.
        if (initFlag.get() && !showingFlag.get() && !isLoaded() &&
            response != null
        ) {
            showingFlag.set(true)

            val vungleSettings = VungleSettings.Builder()
                .disableBannerRefresh()
                .build()

            Plugin.addWrapperInfo(VungleApiClient.WrapperFramework.vunglehbs, vungleVersion)

            Vungle.init(
                adapterInfo.appId,
                application,
                VungleInitCallback(),
                vungleSettings,
            )
        }
    }

    override fun registerAndCache(
        cacheable: CacheableAdResponse,
        callback: (placementType: PlacementType, result: PrivonorResults<CacheableAdResponse>) -> Unit,
    ) {
        // The callback is stored before any load starts, and a later registration for the same
        // placement id replaces it.
        callbacks[cacheable.placementId] = callback

        if (cacheable.adResponse.placement.type == PlacementType.BANNER) {
            cacheBanner(cacheable)
        } else {
            val placement = cacheable.adResponse.vungle?.placement_id!!
            val rawAdm = cacheable.adResponse.bid_response.adm
            // Null or blank markup counts as missing and fails at once without calling the SDK.
            val adm = rawAdm?.takeIf { it.isNotBlank() }

            if (adm == null) {
                handleLoadError(cacheable, PrivonorException("empty markup"))
            } else {
                Vungle.loadAd(
                    placement,
                    adm,
                    AdConfig(),
                    VungleLoadCallback(this@TertiaryAdapter, cacheable),
                )
            }
        }
    }

    override fun cacheBanner(cacheable: CacheableAdResponse) {
        val rawAdm = cacheable.adResponse.bid_response.adm
        // The size comes from the view handler, resolved against the cached response, and is
        // turned into a Vungle AdSize for the load config.
        val bannerSize = resolveBannerSize(bannerViewHandler.getBannerSize(cacheable.placementId), cacheable)
        val adConfig = BannerAdConfig(bannerSize.toVungleAdSize())
        val adm = rawAdm?.takeIf { it.isNotBlank() }

        if (adm == null) {
            handleLoadError(cacheable, PrivonorException("empty markup"))
        } else {
            Banners.loadBanner(
                cacheable.adResponse.vungle?.placement_id!!,
                adm,
                adConfig,
                VungleLoadCallback(this@TertiaryAdapter, cacheable),
            )
        }
    }

    /**
     * The when is exhaustive, so every new PrivonorBannerSize needs a matching Vungle size here.
     */
    fun PrivonorBannerSize.toVungleAdSize(): AdConfig.AdSize = when (this) {
        PrivonorBannerSize.MOBILE_LEADERBOARD -> AdConfig.AdSize.BANNER
        PrivonorBannerSize.MREC -> AdConfig.AdSize.VUNGLE_MREC
        PrivonorBannerSize.LEADERBOARD -> AdConfig.AdSize.BANNER_LEADERBOARD
    }

    fun handleLoadError(
        cacheable: CacheableAdResponse,
        e: Exception,
    ) {
        // Any error other than an AdLoadException is wrapped with an empty first argument; the
        // wrapper keeps the original message, or a default, and the cause.
        val error = when (e) {
            is AdLoadException -> e
            else -> AdLoadException("", e.message ?: "Failed to load Vungle Ad", e)
        }

        // The params are built from the original exception, so a VungleException still adds its
        // code after being wrapped.
        sentryReport.reportErrorEvent(
            "ERROR_HANDLE_LOAD_BY_ADAPTER",
            error,
            cacheable.adResponse,
            buildErrorParams(e),
        )
        // The error is reported before listeners are told of the failure.
        notifyFailure(cacheable, error)
    }

    /**
     * Init results flip the inherited flags that clearLoadingState checks.
     */
    inner class VungleInitCallback : InitCallback {
        override fun onSuccess() {
            Logger.log("TertiaryAdapter: Vungle initialized")
            // A successful init releases the showing flag and marks the adapter loaded.
            showingFlag.set(false)
            loadingFlag.set(true)
        }

        override fun onError(exception: VungleException) {
            Logger.error("TertiaryAdapter: Vungle failed to initialize", throwable = exception)
            // On failure only showingFlag is cleared, so a later clearLoadingState call can try
            // init again.
            showingFlag.set(false)
        }

        /**
         * The SDK's auto-cached ads are only logged, since the adapter loads its own markup.
         */
        override fun onAutoCacheAdAvailable(placementId: String) {
            Logger.debug("TertiaryAdapter: Vungle cached an ad for $placementId")
        }
    }

    /**
     * A subclass of LruBitmapPool built with a maximum size of zero; its constructor is protected.
     */
    class BitmapRecycler protected constructor() : c_2(0)
}

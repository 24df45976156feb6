/*
 * Connects the Pangle ad SDK to the WAVE ad cache for interstitial, rewarded and banner
 * placements. It starts Pangle once through clearLoadingState, and loadByPlacementType then either
 * queues a PlacementLoadRunnable on the IO executor or goes straight to the base class loading.
 * The cache methods load a Pangle ad from the bid response markup and keep the result (an ad
 * object for the full-screen formats, a view handed to BannerViewHandler for banners), then save
 * the response and report success. The show methods look up that saved response, attach a listener
 * that receives this adapter, and show the ad. onStart, onClose and trackClick do the ready,
 * billing, dispatch and tracking bookkeeping. initFlag, showingFlag and loadingFlag come from the
 * base class.
 */
package io.privonor.wave

import android.content.Context
import android.util.Log
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool as c_2
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.adapter.PangleAdapterInfo
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import ad.actions.PlacementLoadRunnable

/**
 * All collaborators are injected, and the base class is typed to PangleAdapterInfo, which
 * clearLoadingState stores as response before reading appId.
 */
class PangleAdapter constructor(
    val context: Context,
    val metadataRepository: AdCache,
    private val billingRepository: BillingNotifier,
    val notifyRepository: AdListenerRegistry,
    val eventTrackingRepository: EventTracker,
    private val sentryReport: ErrorReporter,
    private val executors: TaskExecutor,
    private val bannerViewHandler: BannerViewHandler
) : AbstractAdCache<PangleAdapterInfo>() {

    override fun loadByPlacementType(
        context: Context,
        placementId: String,
        placementType: PlacementType
    ) {
        // A full-screen format queues a new load only while no Pangle ad object is held for it,
        // and banners always load. For example, a held interstitialAd sends the call to the base
        // loading on the plain executor instead of the IO runnable.
        val shouldLoad = when (placementType) {
            PlacementType.VIDEO_INTERSTITIAL -> interstitialAd == null
            PlacementType.VIDEO_REWARDED -> rewardedAd == null
            PlacementType.BANNER -> true
        }
        if (shouldLoad) {
            executors.executeIo(PlacementLoadRunnable(this, placementId, placementType, context))
        } else {
            executors.execute { super.loadByPlacementType(context, placementId, placementType) }
        }
    }

    /**
     * Only one ad per format is held, shared by all placements, and each successful load replaces
     * the previous one.
     */
    internal var rewardedAd: PAGRewardedAd? = null
    internal var interstitialAd: PAGInterstitialAd? = null
    /**
     * The response argument is ignored, so the result depends only on the init flag and Pangle's
     * own init state.
     */
    override fun canShow(cacheableAdResponse: CacheableAdResponse): Boolean {
        return initFlag.get() && PAGSdk.isInitSuccess()
    }

    /**
     * Both the base class check and Pangle's init success must hold.
     */
    override fun isLoaded(): Boolean = super.isLoaded() && PAGSdk.isInitSuccess()

    /**
     * This runs for every placement type and only passes the id to the banner handler.
     */
    override fun cancelPlacement(placementId: String) {
        bannerViewHandler.handleAdapterBannerView(placementId)
    }

    /**
     * The bid markup (adm) goes into the request. A missing pangle placement id reports failure
     * and skips the SDK call entirely.
     */
    override fun cacheInterstitial(cacheableAdResponse: CacheableAdResponse) {
        val pagInterstitialRequest = PAGInterstitialRequest()
        pagInterstitialRequest.setAdString(cacheableAdResponse.adResponse.bid_response.adm)
        val placementId = cacheableAdResponse.adResponse.pangle?.placement_id
        if (placementId == null) {
            notifyFailure(cacheableAdResponse, PrivonorException("Failed to load Pangle INT Ad"))
            return
        }
        PAGInterstitialAd.loadAd(placementId, pagInterstitialRequest, object : PAGInterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: PAGInterstitialAd?) {
                    // A null ad from the SDK is stored as is, so a later loadInterstitialAd
                    // reaches its null branch.
                    this@PangleAdapter.interstitialAd = interstitialAd
                    // The response is saved before success is reported, because loadInterstitialAd
                    // can only find an ad through this saved entry.
                    metadataRepository.saveCacheableAdResponse(cacheableAdResponse)
                    notifySuccess(cacheableAdResponse)
                }

                override fun onError(errorCode: Int, message: String?) {
                    val e = PrivonorException("Failed to load Pangle INT Ad")
                    Logger.error("pangle Error: $message", 4)
                    notifyFailure(cacheableAdResponse, e)
                    // The integer code is kept as text, for example 20 becomes "20", next to the
                    // SDK message.
                    val params = buildErrorParams(AdLoadException(errorCode.toString(), message))
                    sentryReport.reportErrorEvent("ERROR_HANDLE_LOAD_BY_ADAPTER", e, cacheableAdResponse.adResponse, params)
                }
            })
    }

    override fun cacheRewarded(cacheableAdResponse: CacheableAdResponse) {
        val pagInterstitialRequest = PAGRewardedRequest()
        pagInterstitialRequest.setAdString(cacheableAdResponse.adResponse.bid_response.adm)
        val placementId = cacheableAdResponse.adResponse.pangle?.placement_id
        if (placementId == null) {
            notifyFailure(cacheableAdResponse, PrivonorException("Failed to load Pangle Rewarded Ad"))
            return
        }
        // This follows the same steps as the interstitial path, but the loaded ad goes into
        // rewardedAd.
        PAGRewardedAd.loadAd(placementId, pagInterstitialRequest, object : PAGRewardedAdLoadListener {
                override fun onAdLoaded(rewardedAd: PAGRewardedAd?) {
                    this@PangleAdapter.rewardedAd = rewardedAd
                    metadataRepository.saveCacheableAdResponse(cacheableAdResponse)
                    notifySuccess(cacheableAdResponse)
                }

                override fun onError(errorCode: Int, message: String?) {
                    val e = PrivonorException("Failed to load Pangle Rewarded Ad")
                    Logger.error("pangle Error: $message", 4)
                    notifyFailure(cacheableAdResponse, e)
                    val params = buildErrorParams(AdLoadException(errorCode.toString(), message))
                    sentryReport.reportErrorEvent("ERROR_HANDLE_LOAD_BY_ADAPTER", e, cacheableAdResponse.adResponse, params)
                }
            })
    }

    override fun cacheBanner(cacheableAdResponse: CacheableAdResponse) {
        Logger.debug("PangleAdapter#handleBannerAdResponse: ${cacheableAdResponse.adResponse.bid_response.adm}")
        // The size is read from the banner view registered for this placement's config, if any.
        val bannerSize: PrivonorBannerSize? = bannerViewHandler.getBannerView(cacheableAdResponse.placementId)?.config?.bannerSize
        val size = resolveBannerSize(bannerSize, cacheableAdResponse)
        size.ordinal
        val pagBannerSize = PAGBannerSize.BANNER_W_320_H_50

        val banner = PAGBannerRequest(pagBannerSize)
        banner.setAdString(cacheableAdResponse.adResponse.bid_response.adm)
        // If pangle is null, the !! throws NullPointerException before any SDK call.
        PAGBannerAd.loadAd(cacheableAdResponse.adResponse.pangle!!.placement_id, banner, object : PAGBannerAdLoadListener {
            override fun onAdLoaded(pagBannerAd: PAGBannerAd?) {
                // A null banner ad still leads to save and success, but then no view is registered
                // and no interaction listener is set.
                if (pagBannerAd != null) {
                    pagBannerAd.setAdInteractionListener(BannerInteractionListener(this@PangleAdapter, cacheableAdResponse))
                    val bannerView = pagBannerAd.bannerView
                    bannerViewHandler.addBannerView(cacheableAdResponse.placementId, bannerView)
                }
                metadataRepository.saveCacheableAdResponse(cacheableAdResponse)
                notifySuccess(cacheableAdResponse)
            }

            // Banner errors go straight to the listener registry with type BANNER, not through
            // notifyFailure.
            override fun onError(errorCode: Int, message: String?) {
                val e = PrivonorException("Unable to load Banner")
                val params = buildErrorParams(AdLoadException(errorCode.toString(), message))
                sentryReport.reportErrorEvent("ERROR_HANDLE_LOAD_BY_ADAPTER", e, cacheableAdResponse.adResponse, params)
                notifyRepository.reportError(e, PlacementType.BANNER, cacheableAdResponse.placementId)
            }
        })
    }

    /**
     * With no saved response the call returns silently. Without an ad object the show error is
     * reported and the placement cache cleared, and the safe calls below then do nothing.
     */
    override fun loadInterstitialAd(context: Context, placementId: String) {
        val cacheableAdResponse = metadataRepository.getCacheableAdResponse(placementId, PlacementType.VIDEO_INTERSTITIAL)
        if (cacheableAdResponse == null) {
            return
        }
        if (interstitialAd == null) {
            handleShowError(cacheableAdResponse, null)
        }
        // The listener is attached before show so that the show callbacks reach this adapter with
        // the matching response.
        interstitialAd?.setAdInteractionListener(PagInterstitialListenerAdapter(this, cacheableAdResponse))
        interstitialAd?.show(Telemetry.ActivityUtils.findActivity(context))
    }

    /**
     * This mirrors loadInterstitialAd for the rewarded format, using PangleRewardListener.
     */
    override fun loadRewardedAd(context: Context, placementId: String) {
        val cacheableAdResponse = metadataRepository.getCacheableAdResponse(placementId, PlacementType.VIDEO_REWARDED)
        if (cacheableAdResponse == null) {
            return
        }
        if (rewardedAd == null) {
            handleShowError(cacheableAdResponse, null)
        }
        rewardedAd?.setAdInteractionListener(PangleRewardListener(this, cacheableAdResponse))
        rewardedAd?.show(Telemetry.ActivityUtils.findActivity(context))
    }

    /**
     * The base class runs first, and only Pangle info continues. Init is skipped when initFlag is
     * unset, when showingFlag is set (an init is already running) or when the adapter is already
     * loaded.
     */
    override fun clearLoadingState(adapterInfo: AdapterInfo?) {
        super.clearLoadingState(adapterInfo)
        if (adapterInfo !is PangleAdapterInfo) {
            return
        }
        if (!initFlag.get() || showingFlag.get() || isLoaded()) {
            return
        }

        // showingFlag is set before the asynchronous init starts, so a second call during init
        // returns early.
        showingFlag.set(true)
        response = adapterInfo
        // Multi-process support, GDPR consent and child-directed values are passed as fixed
        // settings, and the app id comes from the stored info.
        PAGSdk.init(context, PAGConfig.Builder()
            .appId(response?.appId)
            .supportMultiProcess(false).setGDPRConsent(1).setChildDirected(0).build(), object : PAGSdk.PAGInitCallback {
            override fun fail(errorCode: Int, errorMsg: String?) {
                Logger.debug("PangleAdapter#fail: $errorMsg")
                // Both flags are cleared, so a later clearLoadingState may try init again.
                showingFlag.set(false)
                loadingFlag.set(false)
                Logger.warn("WAVE: Adapter failed to initialize: Pangle")
                val exception = PrivonorException("Error initializing Pangle")
                val error = AdLoadException(errorCode.toString(), errorMsg ?: "")
                // The error params are extended with the bidder name for this report only.
                val params = buildErrorParams(error) + ("bidder.name" to AdvancedBidding.PANGLE.name)
                sentryReport.reportErrorEvent("ERROR_INITIALIZE_ADAPTER", exception, null, params)
            }
            override fun success() {
                // Init is finished, so showingFlag is released and loadingFlag is set to mark a
                // ready SDK.
                showingFlag.set(false)
                loadingFlag.set(true)
                Log.isLoggable("PrivonorWave", Log.INFO)
            }
        })
    }

    override fun isCacheEnabled(): Boolean {
        // The return inside the block is a non-local return from isCacheEnabled. If the block
        // completes the result is true, and otherwise execution reaches return false.
        tryOptional("TRY_OPTIONAL") {
            // Reading a Pangle SDK constant fails when the SDK is not on the classpath
            val optional = PAGSdk.INIT_LOCAL_FAIL_CODE
            return true
        }
        return false
    }

    fun handleShowError(cacheableAdResponse: CacheableAdResponse, e: Exception?) {
        // An AdLoadException is reused as is, and anything else is wrapped with an empty code. For
        // example, PrivonorException("x") becomes AdLoadException("", "x"), and a null e gives the
        // message "Unable to show Pangle Ad".
        val aEx = e as? AdLoadException ?: AdLoadException("", e?.message ?: "Unable to show Pangle Ad")
        sentryReport.reportErrorEvent("ERROR_SHOW_AD_BY_ADAPTER", aEx, cacheableAdResponse.adResponse, buildErrorParams(aEx))
        notifyRepository.reportError(PrivonorException("Unable to show Ad", aEx), cacheableAdResponse.adResponse.placement.type, cacheableAdResponse.placementId)
        // Clearing by request id drops this response, so the next show call for the placement
        // finds nothing.
        metadataRepository.clearPlacementCache(cacheableAdResponse.placementId, cacheableAdResponse.adResponse.placement.type, cacheableAdResponse.requestId)
    }

    // Runs the base class loading directly, without the cached-ad check above
    fun superLoadByPlacementType(context: Context, placementId: String, type: PlacementType) {
        // Nested classes and outside runnables cannot call super on this instance, so
        // CacheCallback reaches the base loading through this method.
        super.loadByPlacementType(context, placementId, type)
    }

    /**
     * Implements the function type so it can be passed as a plain callback, and invoke forwards to
     * onCacheResult.
     */
    internal class CacheCallback(
        private val adapter: PangleAdapter,
        private val cacheableAdResponse: CacheableAdResponse,
        private val context: Context,
        private val placementId: String,
        private val type: PlacementType
    ) : (PlacementType, PrivonorResults<CacheableAdResponse>) -> Unit {
        fun onCacheResult(placementType: PlacementType, result: PrivonorResults<CacheableAdResponse>) {
            // The placementType argument is not used and loading uses the constructor's type. A
            // Fail result reports a show error for the stored response, a Success runs the base
            // loading on the executor, and any other result does nothing.
            if (result is PrivonorResults.Fail ) {
                adapter.handleShowError(cacheableAdResponse, PrivonorException("Pangle Ad handler is null and unable to handle cache"))
            } else if (result is PrivonorResults.Success) {
                adapter.executors.execute { adapter.superLoadByPlacementType(context, placementId, type) }
            }
        }

        override fun invoke(placementType: PlacementType, result: PrivonorResults<CacheableAdResponse>) {
            onCacheResult(placementType, result)
        }
    }

    internal class RecycleStrategy protected constructor() : c_2(0)

    /**
     * Marks the stored response ready, fires billing, dispatches the loaded event, tracks START
     * and sends an impression built from the response.
     */
    fun onStart(cacheableAdResponse: CacheableAdResponse) {
        metadataRepository.setAdStatusReady(cacheableAdResponse.placementId, cacheableAdResponse.requestId, cacheableAdResponse.adResponse.placement.type)
        billingRepository.notifyBurl(cacheableAdResponse.adResponse)
        notifyRepository.dispatchAdLoaded(cacheableAdResponse.adResponse)
        eventTrackingRepository.track(TrackingEvent("START"), cacheableAdResponse.adResponse)
        notifyRepository.notifyImpression(metadataRepository.buildAdImpression(cacheableAdResponse.adResponse))
    }

    /**
     * The placement cache is cleared before the response is dispatched and CLOSE is tracked.
     */
    fun onClose(cacheableAdResponse: CacheableAdResponse) {
        metadataRepository.clearPlacementCache(cacheableAdResponse.placementId, cacheableAdResponse.adResponse.placement.type, cacheableAdResponse.requestId)
        notifyRepository.dispatchAdResponse(cacheableAdResponse.adResponse)
        eventTrackingRepository.track(TrackingEvent("CLOSE"), cacheableAdResponse.adResponse)
    }

    /**
     * Records a CLICKTRACKING event for the ad response and changes no cache state.
     */
    fun trackClick(cacheableAdResponse: CacheableAdResponse) {
        eventTrackingRepository.track(TrackingEvent("CLICKTRACKING"), cacheableAdResponse.adResponse)
    }
}

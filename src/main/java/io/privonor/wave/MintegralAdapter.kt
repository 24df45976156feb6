/*
 * Connects the SDK's bid-based interstitial, rewarded and banner ads to the ad cache, listener
 * registry, billing and event tracking. Setup starts the SDK asynchronously from app credentials
 * and tracks progress in flags inherited from AbstractAdCache. The cache methods then load a bid
 * into a per-placement handler or a fresh banner view, each time attaching a listener built from
 * this adapter and the response. The public handle methods take a response and, depending on the
 * event, update the placement cache, notify listeners, fire billing and tracking events, or report
 * errors.
 */
package io.privonor.wave

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import io.privonor.wave.Telemetry.ActivityUtils.toGravity
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType
import io.privonor.wave.sdk.adapter.MintegralAdapterInfo
import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import java.util.concurrent.TimeUnit

class MintegralAdapter(
    val application: Application,
    private val metadataRepository: AdCache,
    private val billingRepository: BillingNotifier,
    val notifyRepository: AdListenerRegistry,
    val eventTrackingRepository: EventTracker,
    private val sentryReport: ErrorReporter,
    val bannerViewHandler: BannerViewHandler,
    private val executor: TaskExecutor
) : AbstractAdCache<MintegralAdapterInfo>() {

    /**
     * The SDK object is fetched on first use, not when the adapter is constructed.
     */
    private val mbSdk by lazy { MBridgeSDKFactory.getMBridgeSDK() }
    /**
     * One handler per placement id, created on first request and reused for the rest of the
     * adapter's lifetime.
     */
    private val interstitialHandlers by lazy { mutableMapOf<String, MBBidInterstitialVideoHandler>() }
    private val rewardedHandlers by lazy { mutableMapOf<String, MBBidRewardVideoHandler>() }

    private fun getInterstitialHandler(cacheableAdResponse: CacheableAdResponse): MBBidInterstitialVideoHandler {
        // The key is only placementId, so if a later response for this placement carries different
        // placement or unit ids, the first handler is still returned. When the response has no
        // Mintegral section, null ids go to the constructor.
        return interstitialHandlers.getOrPut(cacheableAdResponse.placementId) {
            MBBidInterstitialVideoHandler(
                application,
                cacheableAdResponse.adResponse.mintegral?.placement_id,
                cacheableAdResponse.adResponse.mintegral?.unit_id,
            )
        }
    }

    private fun getRewardedHandler(cacheableAdResponse: CacheableAdResponse): MBBidRewardVideoHandler {
        // Same per-placement reuse as the interstitial map.
        return rewardedHandlers.getOrPut(cacheableAdResponse.placementId) {
            MBBidRewardVideoHandler(
                application,
                cacheableAdResponse.adResponse.mintegral?.placement_id,
                cacheableAdResponse.adResponse.mintegral?.unit_id,
            )
        }
    }

    /**
     * Returns false until the SDK is loaded. After that, a video placement is showable only when
     * its handler reports a ready bid, while a banner is always reported showable. Calling this
     * creates the handler if none exists yet.
     */
    override fun canShow(cacheableAdResponse: CacheableAdResponse): Boolean {
        if (isLoaded()) {
            return when (cacheableAdResponse.adResponse.placement.type) {
                PlacementType.VIDEO_INTERSTITIAL -> getInterstitialHandler(cacheableAdResponse).isBidReady
                PlacementType.VIDEO_REWARDED -> getRewardedHandler(cacheableAdResponse).isBidReady
                PlacementType.BANNER -> true
            }
        }
        return false
    }

    /**
     * Looks up the cached interstitial response and, if its bid is ready, shows it. With no cached
     * response or no ready bid it does nothing and reports nothing. Both lookups return the same
     * handler from the map.
     */
    override fun loadInterstitialAd(context: Context, placementId: String) {
        metadataRepository.getCacheableAdResponse(
            placementId = placementId,
            type = PlacementType.VIDEO_INTERSTITIAL,
        )?.let { cacheableAdResponse ->
            if (getInterstitialHandler(cacheableAdResponse).isBidReady) {
                getInterstitialHandler(cacheableAdResponse).showFromBid()
            }
        }
    }

    /**
     * Rewarded counterpart of the method above, with the same silent no-op when nothing is ready.
     */
    override fun loadRewardedAd(context: Context, placementId: String) {
        metadataRepository.getCacheableAdResponse(
            placementId = placementId,
            type = PlacementType.VIDEO_REWARDED,
        )?.let { cacheableAdResponse ->
            if (getRewardedHandler(cacheableAdResponse).isBidReady) {
                getRewardedHandler(cacheableAdResponse).showFromBid()
            }
        }
    }

    /**
     * After the inherited reset, starts SDK initialization only when the info is Mintegral's, the
     * init flag is set, and neither the loading nor the showing flag is set. Here showingFlag
     * marks an init in progress, so a second call before the callback arrives is skipped. On
     * success loadingFlag becomes true, which blocks any further init.
     */
    override fun clearLoadingState(f: AdapterInfo?) {
        super.clearLoadingState(f)
        if (f is MintegralAdapterInfo && initFlag.get() && !loadingFlag.get() && !showingFlag.get()) {
            // Set before initAsync so the guard above holds while the asynchronous start is
            // pending.
            showingFlag.compareAndSet(false, true)
            response = f
            val map =
                mbSdk.getMBConfigurationMap(response?.appId, response?.appKey)
            mbSdk.initAsync(map, application, object : SDKInitStatusListener {
                override fun onInitSuccess() {
                    showingFlag.getAndSet(false)
                    loadingFlag.getAndSet(true)
                    Log.isLoggable("PrivonorWave", Log.INFO)
                }

                override fun onInitFail(e: String?) {
                    val exception = Throwable(e.toString())
                    Logger.error("MintegralAdapter: onInitFail: Error initializing Mintegral")
                    sentryReport.reportErrorEvent(
                        "ERROR_INITIALIZE_ADAPTER",
                        PrivonorException("Error initializing Mintegral"),
                        adResponse = null,
                        extras = e.orEmpty().let {
                            val bidderName = PrivonorAdaptersType.MINTEGRAL.name
                            mapOf(
                                "error.message" to it,
                                "bidder.name" to bidderName,
                            )
                        }
                    )
                    // Both flags return to false, so a later call with Mintegral info can retry
                    // initialization.
                    showingFlag.getAndSet(false)
                    loadingFlag.getAndSet(false)
                    Logger.logPublic("WAVE: Adapter failed to initialize: Mintegral")
                }
            })
        }
    }

    override fun isCacheEnabled(): Boolean {
        // Returns true unless tryOptional yields null, in which case caching counts as disabled.
        return tryOptional { true } ?: false
    }

    override fun cacheInterstitial(cacheableAdResponse: CacheableAdResponse) {
        // The bid id is the token passed to loadFromBid for video ads.
        val bidResponse = cacheableAdResponse.adResponse.bid_response.bid_id
        // The listener is set before loading so this load's callbacks reach the listener bound to
        // this response. It replaces any listener left by an earlier response for the same
        // placement.
        getInterstitialHandler(cacheableAdResponse).setInterstitialVideoListener(
            MintegralInterstitialListener(
                this,
                cacheableAdResponse
            )
        )
        getInterstitialHandler(cacheableAdResponse).loadFromBid(bidResponse)
    }

    /**
     * Same sequence as the interstitial path, using the rewarded handler and listener.
     */
    override fun cacheRewarded(cacheableAdResponse: CacheableAdResponse) {
        val bidResponse = cacheableAdResponse.adResponse.bid_response.bid_id
        getRewardedHandler(cacheableAdResponse).setRewardVideoListener(
            MintegralRewardListener(
                this,
                cacheableAdResponse
            )
        )
        getRewardedHandler(cacheableAdResponse).loadFromBid(bidResponse)
    }

    override fun cacheBanner(cacheableAdResponse: CacheableAdResponse) {
        val existingBannerView = bannerViewHandler.getBannerView(cacheableAdResponse.placementId)
        // The old view is released on the executor while this thread waits. Future.get throws
        // TimeoutException after 3000 ms, and an exception from release surfaces as
        // ExecutionException; either way this happens before a new view is created.
        if (existingBannerView?.bannerView != null) {
            executor.submit {
                (existingBannerView.bannerView as? MBBannerView)?.release()
            }.get(3000L, TimeUnit.MILLISECONDS)
        }
        val mintegralBannerView =
            MBBannerView(existingBannerView?.bannerHostActivity?.get() as Activity?)
        // Throws NullPointerException when the response has no Mintegral section; by then any old
        // view has already been released.
        val mintegral = cacheableAdResponse.adResponse.mintegral!!
        // Registered before init and load, so the handler already holds the new view when load
        // callbacks arrive.
        bannerViewHandler.addBannerView(cacheableAdResponse.placementId, mintegralBannerView)
        val privonorBannerSize = resolveBannerSize(existingBannerView?.config?.bannerSize, cacheableAdResponse)
        val bannerPosition =
            existingBannerView?.config?.bannerPosition ?: PrivonorBannerPosition.BOTTOM
        // The layout gets the dp size converted to pixels, while BannerSize below receives the
        // unconverted width and height.
        val height = privonorBannerSize.height.toFloat().dpToPx
        val width = privonorBannerSize.width.toFloat().dpToPx
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.gravity = bannerPosition.toGravity()
        mintegralBannerView.layoutParams = layoutParams
        mintegralBannerView.init(
            BannerSize(
                privonorBannerSize.toMbnBannerSize(),
                privonorBannerSize.width,
                privonorBannerSize.height
            ),
            mintegral.placement_id,
            mintegral.unit_id,
        )
        mintegralBannerView.setAllowShowCloseBtn(false)
        mintegralBannerView.setRefreshTime(0)
        mintegralBannerView.setBannerAdListener(
            MintegralBannerListener(
                this@MintegralAdapter,
                cacheableAdResponse
            )
        )
        // Banners load from the bid's ad markup rather than its bid id.
        mintegralBannerView.loadFromBid(cacheableAdResponse.adResponse.bid_response.adm)
    }

    // Maps the banner size to Mintegral's BannerSize type
    private fun PrivonorBannerSize.toMbnBannerSize(): Int = when (ordinal) {
        // The result depends on the declaration order of PrivonorBannerSize. Reordering its
        // constants changes the mapping, and a fourth constant throws
        // NoWhenBranchMatchedException.
        0 -> 4
        1 -> 2
        2 -> 3
        else -> throw NoWhenBranchMatchedException()
    }

    override fun isPlacementReady(placementId: String): Boolean {
        // Asks only the banner handler, whatever the placement's type.
        return bannerViewHandler.isBannerReady(placementId)
    }

    /**
     * Reports the error with the caller's extras, then lets the base class notify failure for this
     * response.
     */
    fun handleLoadError(
        cacheableAdResponse: CacheableAdResponse,
        e: PrivonorException,
        extras: Map<String, String> = emptyMap()
    ) {
        sentryReport.reportErrorEvent(
            "ERROR_HANDLE_LOAD_BY_ADAPTER",
            e,
            adResponse = cacheableAdResponse.adResponse,
            extras = extras,
        )
        notifyFailure(cacheableAdResponse, e)
    }

    fun handleClose(
        cacheableAdResponse: CacheableAdResponse,
    ) {
        // Drops the cache entry for this request and dispatches the response before tracking.
        // CLOSE is tracked only for video placements, so a banner closes without a close event.
        metadataRepository.clearPlacementCache(
            placementId = cacheableAdResponse.placementId,
            type = cacheableAdResponse.adResponse.placement.type,
            requestId = cacheableAdResponse.requestId
        )
        notifyRepository.dispatchAdResponse(cacheableAdResponse.adResponse)
        if (cacheableAdResponse.adResponse.placement.type != PlacementType.BANNER) {
            eventTrackingRepository.track(
                TrackingEvent(
                    "CLOSE",
                ), adResponse = cacheableAdResponse.adResponse
            )
        }
    }

    /**
     * Show failures of any placement type go through the banner failure path, so they are reported
     * as FAIL_LOADING_BANNER and clear the cached entry.
     */
    fun handleShowFail(message: String?, cacheableAdResponse: CacheableAdResponse) {
        val exception = PrivonorException("Mintegral Show Ad Error: $message")
        Logger.debug("MintegralAdapter#handleAdShowFail: error : $message")
        handleBannerLoadFail(exception, cacheableAdResponse)
    }

    fun handleBannerLoadFail(
        exception: PrivonorException,
        cacheableAdResponse: CacheableAdResponse
    ) {
        // Reports first, wrapping the exception in an AdLoadException with the same message.
        // Listeners are then told of the error, and the cache entry for this request is dropped
        // last.
        sentryReport.reportErrorEvent(
            "FAIL_LOADING_BANNER",
            exception,
            cacheableAdResponse.adResponse,
            extras = buildErrorParams(
                exception = AdLoadException(
                    "",
                    exception.message,
                    exception,
                )
            ),
        )
        notifyRepository.reportError(
            cacheError = exception,
            placementType = cacheableAdResponse.adResponse.placement.type,
            placementId = cacheableAdResponse.placementId
        )
        metadataRepository.clearPlacementCache(
            placementId = cacheableAdResponse.placementId,
            type = cacheableAdResponse.adResponse.placement.type,
            requestId = cacheableAdResponse.requestId
        )
    }

    fun handleShowAd(cacheableAdResponse: CacheableAdResponse) {
        // Saves the response before any listener is notified. Video types only notify success;
        // banners also hand their view to the banner handler after success is announced.
        metadataRepository.saveCacheableAdResponse(cacheableAdResponse)
        when (cacheableAdResponse.adResponse.placement.type) {
            PlacementType.VIDEO_INTERSTITIAL, PlacementType.VIDEO_REWARDED -> {
                notifySuccess(cacheableAdResponse)
            }

            PlacementType.BANNER -> {
                notifySuccess(cacheableAdResponse)
                bannerViewHandler.handleAdapterBannerView(cacheableAdResponse.placementId)
            }
        }
    }

    fun handleStart(cacheableAdResponse: CacheableAdResponse) {
        // Nothing here checks for repeats, so a second call for the same response marks ready,
        // bills, dispatches, tracks START and sends an impression again.
        metadataRepository.setAdStatusReady(
            placementId = cacheableAdResponse.placementId,
            requestId = cacheableAdResponse.requestId,
            type = cacheableAdResponse.adResponse.placement.type
        )
        billingRepository.notifyBurl(
            adResponse = cacheableAdResponse.adResponse,
        )
        notifyRepository.dispatchAdLoaded(cacheableAdResponse.adResponse)
        eventTrackingRepository.track(
            TrackingEvent("START"), adResponse = cacheableAdResponse.adResponse
        )
        notifyRepository.notifyImpression(
            impression = metadataRepository.buildAdImpression(
                adResponse = cacheableAdResponse.adResponse,
            )
        )
    }

    /**
     * Completion and click (below) only send tracking events; they change neither the cache nor
     * the listeners.
     */
    fun handleComplete(cacheableAdResponse: CacheableAdResponse) {
        eventTrackingRepository.track(
            TrackingEvent("COMPLETE"), adResponse = cacheableAdResponse.adResponse
        )
    }

    fun handleClick(cacheableAdResponse: CacheableAdResponse) {
        eventTrackingRepository.track(
            TrackingEvent("CLICKTRACKING"), adResponse = cacheableAdResponse.adResponse
        )
    }

}

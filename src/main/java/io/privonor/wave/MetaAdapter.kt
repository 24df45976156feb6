/*
 * Connects cached bid responses to Meta Audience Network, loading each ad with the bid payload.
 * Banners become AdView objects handed to the banner handler. Interstitial and rewarded ads are
 * kept in maps, one per placement id. Banner load results and impressions come back through
 * MetaAdListener, which calls notifySuccess, notifyFailure or trackImpression here. Showing an
 * interstitial or rewarded ad needs it to be loaded and not invalidated, and then tracks an
 * impression. The SDK is initialized from clearLoadingState, and isLoaded stays false until the
 * SDK reports itself initialized.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.RewardedVideoAd
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.sdk.adapter.MetaAdapterInfo
import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import kotlin.properties.Delegates
import ad.actions.AudienceNetworkInitListener
import io.privonor.wave.Telemetry.ActivityUtils.toGravity

class MetaAdapter(
    val application: Application?,
    private val metadataRepository: AdCache,
    private val billingRepository: BillingNotifier,
    private val notifyRepository: AdListenerRegistry,
    private val eventTrackingRepository: EventTracker,
    private val sentryReport: ErrorReporter,
    private val bannerViewHandler: BannerViewHandler,
) : AbstractAdCache<MetaAdapterInfo>() {


    /**
     * Keyed by our own placement id, while each ad object is built with the Meta placement id from
     * adResponse.meta. The cache and show paths reuse the same instance.
     */
    private val interstitialAds = mutableMapOf<String, InterstitialAd>()
    private val rewardedAds = mutableMapOf<String, RewardedVideoAd>()

    // Marks the adapter ready whenever the banner view is replaced
    private var bannerAd: AdView? by Delegates.observable(null) { _, _, _ ->
        readyFlag.set(true)
    }

    /**
     * Checks if the ad of the given placement is loaded and ready
     * @param placementType The cached response of the placement to check
     * @return True if the placement is ready, false otherwise
     */

    override fun canShow(placementType: CacheableAdResponse): Boolean = when (placementType.adResponse.placement.type) {
        // Banners depend only on adapter readiness and SDK initialization, not on any per-ad
        // state.
        PlacementType.BANNER -> isLoaded()
        // getInterstitialAd creates an ad when none exists, so checking an unknown placement
        // stores a new unloaded ad and returns false.
        PlacementType.VIDEO_INTERSTITIAL -> isLoaded() && getInterstitialAd(placementType).isAdLoaded && !getInterstitialAd(placementType).isAdInvalidated
        PlacementType.VIDEO_REWARDED -> isLoaded() && getRewardedVideoAd(placementType).isAdLoaded && !getRewardedVideoAd(placementType).isAdInvalidated
    }


    /**
     * Class.forName throws when the Audience Network classes are absent. The adapter counts as
     * enabled only when allCatch returns non-null.
     */
    override fun isCacheEnabled(): Boolean = allCatch(sentryReport) {
        Class.forName("com.facebook.ads.AudienceNetworkAds")
    } != null


    override fun cacheBanner(cacheableAdResponse: CacheableAdResponse) {
        val bid = cacheableAdResponse.adResponse.bid_response.adm
        val bannerView = bannerViewHandler.getBannerView(cacheableAdResponse.placementId)
        val bannerConfig = bannerView?.config

        val bannerSize = resolveBannerSize(bannerConfig?.bannerSize, cacheableAdResponse)
        // Without a registered banner view or config, the position falls back to BOTTOM.
        val bannerPosition = bannerConfig?.bannerPosition ?: PrivonorBannerPosition.BOTTOM
        val bannerHostActivity = bannerView?.bannerHostActivity?.get()

        // The non-null assertion throws when the response has no meta block.
        val placementId = cacheableAdResponse.adResponse.meta!!.placement_id

        // Assigning bannerAd triggers the observable delegate, so readyFlag is set here, before
        // the ad has loaded.
        bannerAd = AdView(
            bannerHostActivity,
            placementId,
            when (bannerSize) {
                // Size mapping: MOBILE_LEADERBOARD uses height 50, MREC uses 250 and LEADERBOARD
                // uses 90.
                PrivonorBannerSize.MOBILE_LEADERBOARD -> {
                    AdSize.BANNER_HEIGHT_50
                }

                PrivonorBannerSize.MREC -> {
                    AdSize.RECTANGLE_HEIGHT_250
                }

                PrivonorBannerSize.LEADERBOARD -> {
                    AdSize.BANNER_HEIGHT_90
                }
            }
        )
        bannerAd?.apply {
            gravity = bannerPosition.toGravity()

            // Enum sizes are converted with dpToPx before being used as layout parameters.
            val bannerWidthPx = bannerSize.width.toFloat().dpToPx
            val bannerHeightPx = bannerSize.height.toFloat().dpToPx
            layoutParams = FrameLayout.LayoutParams(bannerWidthPx, bannerHeightPx)
            // The view is handed to the handler under our placement id before the load starts.
            bannerViewHandler.addBannerView(cacheableAdResponse.placementId, this)
            loadAd(
                buildLoadAdConfig()
                    .withBid(bid)
                    .withAdListener(MetaAdListener(this@MetaAdapter, cacheableAdResponse))
                    .build()
            )
        }
    }

    /**
     * Loads the interstitial ad of the placement with the bid of the response.
     * @param cacheableAdResponse The response containing the interstitial ad to load.
     */
    override fun cacheInterstitial(cacheableAdResponse: CacheableAdResponse) {
        val bid = cacheableAdResponse.adResponse.bid_response.adm
        // Both getInterstitialAd calls return the same map entry, so the config is built from the
        // ad it loads.
        getInterstitialAd(cacheableAdResponse).loadAd(
            getInterstitialAd(cacheableAdResponse).buildLoadAdConfig()
                .withAdListener(FacebookInterstitialListener(this@MetaAdapter, cacheableAdResponse))
                .withBid(bid)
                .build()
        )
    }

    override fun cacheRewarded(cacheableAdResponse: CacheableAdResponse) {
        val bid = cacheableAdResponse.adResponse.bid_response.adm
        getRewardedVideoAd(cacheableAdResponse).loadAd(
            getRewardedVideoAd(cacheableAdResponse).buildLoadAdConfig()
                .withAdListener(RewardedVideoListener(this, cacheableAdResponse))
                .withBid(bid)
                .build()
        )
    }

    /**
     * getOrPut builds the ad only on the first request for a placement id and returns the stored
     * one afterwards.
     */
    fun getInterstitialAd(cacheableAdResponse: CacheableAdResponse) = interstitialAds.getOrPut(cacheableAdResponse.placementId) {
        InterstitialAd(application, cacheableAdResponse.adResponse.meta!!.placement_id)
    }

    fun getRewardedVideoAd(cacheableAdResponse: CacheableAdResponse) = rewardedAds.getOrPut(cacheableAdResponse.placementId) {
        RewardedVideoAd(application, cacheableAdResponse.adResponse.meta!!.placement_id)
    }

    override fun loadInterstitialAd(
        context: Context,
        placementId: String,
    ) {
        // Does nothing when no cached response exists or the ad is not loaded or is invalidated.
        val placementMetadata = metadataRepository.getCacheableAdResponse(placementId, PlacementType.VIDEO_INTERSTITIAL)
        if (placementMetadata != null) {
            if (getInterstitialAd(placementMetadata).isAdLoaded && !getInterstitialAd(placementMetadata).isAdInvalidated) {
                getInterstitialAd(placementMetadata).show()
                // The impression is tracked right after show(), unlike banners, whose impression
                // comes from MetaAdListener.
                trackImpression(placementMetadata)
            }
        }
    }

    override fun loadRewardedAd(
        context: Context,
        placementId: String,
    ) {
        val placementMetadata = metadataRepository.getCacheableAdResponse(placementId, PlacementType.VIDEO_REWARDED)
        if (placementMetadata != null) {
            if (getRewardedVideoAd(placementMetadata).isAdLoaded && !getRewardedVideoAd(placementMetadata).isAdInvalidated) {
                getRewardedVideoAd(placementMetadata).show()
                trackImpression(placementMetadata)
            }
        }
    }

    fun trackImpression(cacheableAdResponse: CacheableAdResponse) {
        eventTrackingRepository.track(TrackingEvent("IMPRESSION"), cacheableAdResponse.adResponse)
    }

    override fun onPlacementClosed(placementId: String) {
        // The lookup is always for the BANNER type. The steps hand the view to the handler, mark
        // the status ready, send the billing notice, dispatch loaded, track START and report the
        // impression.
        val cacheableAdResponse = metadataRepository.getCacheableAdResponse(placementId, PlacementType.BANNER)
        if (cacheableAdResponse != null) {
            // This shadows the parameter with the placement id stored in the cached response.
            val placementId = cacheableAdResponse.placementId
            bannerViewHandler.handleAdapterBannerView(placementId)
            metadataRepository.setAdStatusReady(cacheableAdResponse.placementId, cacheableAdResponse.requestId, cacheableAdResponse.adResponse.placement.type)
            billingRepository.notifyBurl(cacheableAdResponse.adResponse)
            notifyRepository.dispatchAdLoaded(cacheableAdResponse.adResponse)
            eventTrackingRepository.track(TrackingEvent("START"), cacheableAdResponse.adResponse)
            notifyRepository.notifyImpression(metadataRepository.buildAdImpression(cacheableAdResponse.adResponse))
        }
    }


    override fun cancelPlacement(placementId: String) {
        bannerViewHandler.handleAdapterBannerView(placementId)
    }

    /**
     * Both conditions must hold, so the result stays false until Audience Network finishes
     * initializing.
     */
    override fun isLoaded(): Boolean = super.isLoaded() && AudienceNetworkAds.isInitialized(application)

    override fun clearLoadingState(adapterInfo: AdapterInfo?) {
        super.clearLoadingState(adapterInfo)
        // Info of another type only gets the base cleanup.
        if (adapterInfo !is MetaAdapterInfo) return
        response = adapterInfo
        // Initialization starts only when initFlag is set, showingFlag is clear, the adapter is
        // not loaded and a response is stored.
        if (initFlag.get() && !showingFlag.get() && !isLoaded() && response != null) {
            // Set before initialize so that repeated calls do not start a second initialization.
            showingFlag.set(true)
            AudienceNetworkAds
                .buildInitSettings(application)
                .withInitListener(AudienceNetworkInitListener(this))
                .initialize()
        }
    }
}

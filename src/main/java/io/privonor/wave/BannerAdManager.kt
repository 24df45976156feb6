/*
 * Drives banner ads across their life: it registers itself with the activity tracker, requests
 * ads, hands each response to a bidding adapter for caching, and keeps a refresh timer per
 * placement. A successful cache starts the placement's timer, and the timer calls reloadPlacement,
 * which loads again with isRefresh set and the old ad as replacedBanner. Activity start and stop
 * callbacks pause, resume or expire the timers of the banners bound to that activity. State shared
 * between these paths lives in loadingPlacements and in the banner holder's bannerRefreshHandler,
 * lastPaused and bannerRequestId fields. Repository calls and listener callbacks go through the
 * executor rather than running inline.
 */
package io.privonor.wave

import ad.actions.ListenerNotifyRunnable
import android.app.Activity
import android.content.Context
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import java.util.concurrent.ConcurrentHashMap

class BannerAdManager(
    val adRepository: AdRequester,
    val metadataRepository: AdCache,
    val notifyRepository: AdListenerRegistry,
    val adapterFactory: AdapterRegistry,
    val sentryReport: ErrorReporter,
    val executor: TaskExecutor,
    val bannerViewHandler: BannerViewHandler,
    val eventTrackingRepository: EventTracker,
    private val privacyManager: PrivacyManager,
    activityHandler: ActivityTracker,
) : ActivityLifecycleListener {
    /**
     * Fallback refresh interval in seconds. scheduleRefresh uses it when the response has no
     * banner_refresh_rate_seconds, and resetRefreshTimer always uses it.
     */
    private val refreshIntervalSeconds: Long = 60
    /**
     * Maps a placement id to true while loadBannerAd runs for it and to false afterwards.
     * loadBannerOnce reads it to skip a second load of the same placement.
     */
    val loadingPlacements by lazy { ConcurrentHashMap<String, Boolean>() }

    init {
        // Registering here means callbacks arrive as soon as the manager is constructed, with no
        // separate start call.
        activityHandler.listeners.add(this)
    }

    override fun onActivityCreated(activity: Activity) = Unit

    /**
     * For each banner of the started activity, queues a RESUME event. If the publisher has not
     * stopped refresh and a view exists, it then expires, resumes or errors the placement
     * depending on how long the banner was away.
     */
    override fun onActivityStarted(activity: Activity) {
        for (banner in bannerViewHandler.getBannersForActivity(activity)) {
            val trackingEvent = TrackingEvent("RESUME")
            val placementId = banner.placementId
            executor.addRepositoryExecution {
                notifyRepository.cacheSaved(placementId, trackingEvent)
            }

            val timePassed = System.currentTimeMillis() - banner.lastPaused
            if (!banner.refreshStoppedByPub && banner.bannerView != null) {
                // 15 minutes is 900,000 ms. For example, a stop followed by a start 16 minutes
                // later gives 960,000 ms, so the timer is dropped and the banner is expired
                // instead of refreshed.
                if (timePassed > 15 * 60 * 1000) {
                    banner.bannerRefreshHandler?.stop()
                    banner.bannerRefreshHandler = null
                    executor.addRepositoryExecution {
                        // The handler is nulled first, so any later scheduling creates a fresh
                        // timer rather than restarting this one.
                        notifyRepository.expireBanner(banner)
                    }
                } else {
                    val timer = banner.bannerRefreshHandler
                    if (timer != null) {
                        timer.start()
                    } else {
                        // There is no timer to resume, so the placement is reported through
                        // notifyBannerError on the repository executor.
                        executor.addRepositoryExecution {
                            notifyRepository.notifyBannerError(placementId)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    /**
     * For each banner of the stopped activity, queues a PAUSE event. Only banners with a view
     * pause their timer and stamp lastPaused, which onActivityStarted later measures against.
     */
    override fun onActivityStopped(activity: Activity) {
        for (banner in bannerViewHandler.getBannersForActivity(activity)) {
            val placementId = banner.placementId
            val trackingEvent = TrackingEvent("PAUSE")
            executor.addRepositoryExecution {
                notifyRepository.cacheSaved(placementId, trackingEvent)
            }
            val bannerView = banner.bannerView
            if (bannerView != null) {
                Logger.debug("BannerAdHandler#onPause: BannerHolders exist and stopping timer for ${banner.placementId}")
                banner.bannerRefreshHandler?.pause()
                banner.lastPaused = System.currentTimeMillis()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (p in bannerViewHandler.getBannersForActivity(activity)) {
            // Each banner bound to the destroyed activity has its lifecycle updated by placement
            // id.
            bannerViewHandler.updateBannerLifecycle(p.placementId)
        }
    }

    /**
     * Logs the ids of the received ad. The session id comes from the cache, and the bidder name is
     * logged only at debug level.
     */
    private fun logAdResponse(sspResponse: RequestAdResponse) {
        Logger.log(
            "\nReceived ad:" +
                " \nRequestID = ${sspResponse.request_id}," +
                " \nPlacementID = ${sspResponse.placement.id}," +
                " \nSessionID = ${metadataRepository.getSession().id}," +
                " \nAuctionID = ${sspResponse.bid_response.id}," +
                " \nCampaignID = ${sspResponse.bid_response.cid}," +
                " \nCreativeID = ${sspResponse.bid_response.crid}\n"
        )
        Logger.debug("\nBidder: ${sspResponse.bid_response.bidder.name}\n")
    }

    /**
     * Does nothing when there is no holder or the publisher stopped refresh. A missing or idle
     * timer is replaced by a new 60-second timer whose expiry reports a banner error rather than
     * reloading; a running timer is simply restarted.
     */
    fun resetRefreshTimer(placementId: String) {
        val banner = bannerViewHandler.getBannerView(placementId)
        if (banner == null || banner.refreshStoppedByPub) return

        val bannerRefreshHandler = banner.bannerRefreshHandler
        if (bannerRefreshHandler == null || bannerRefreshHandler.isIdle) {
            Telemetry.ActivityUtils.scheduleCallback(banner, refreshIntervalSeconds) { oldPlacement ->
                executor.addRepositoryExecution {
                    notifyRepository.notifyBannerError(oldPlacement)
                }
            }.start()
        } else {
            bannerRefreshHandler.start()
        }
    }

    /**
     * Requests a new banner ad from the ad server for given [placementId]
     * and notifies the [listener] if it failed to load.
     */
    fun loadBannerAd(
        placementId: String,
        bannerConfig: PrivonorBannerConfig,
        listener: PrivonorBannerAdListener?,
        isRefresh: Boolean = false,
        replacedBanner: CacheableAdResponse? = null
    ) {
        try {
            // Set before the network request, so a loadBannerOnce call arriving during the request
            // returns early.
            loadingPlacements[placementId] = true
            val currentApiResponse =
                adRepository.requestAd(placementId = placementId, bannerConfig = bannerConfig)
            // The replaced ad's cache is cleared only after a new response has arrived. If
            // requestAd throws, the old ad stays cached and the catch block keeps it on its
            // schedule.
            if (isRefresh && replacedBanner != null) {
                metadataRepository.clearPlacementCache(
                    replacedBanner.placementId,
                    PlacementType.BANNER,
                    replacedBanner.requestId
                )
            }
            val cacheableAdResponse = CacheableAdResponse(
                placementId = placementId,
                requestId = currentApiResponse.request_id,
                adResponse = currentApiResponse,
                createdAt = System.currentTimeMillis()
            )

            logAdResponse(sspResponse = currentApiResponse)

            val requestId = currentApiResponse.request_id
            // Recording the request id on the holder lets isScheduled match a cached ad to the ad
            // this holder shows.
            bannerViewHandler.bannerViewMap[placementId]?.bannerRequestId = requestId

            // The adapter is chosen from the response's advanced-bidding value, and it reports the
            // caching outcome through the callback.
            adapterFactory.getBiddingAdapter(
                Telemetry.ActivityUtils.getAdvancedBidding(currentApiResponse)
            ).registerAndCache(
                cacheableAdResponse,
            ) { _, cacheResult ->
                when (cacheResult) {
                    is PrivonorResults.Fail -> {
                        val e = cacheResult.exception

                        // Failures are reported only for first loads, so failed refreshes do not
                        // raise error events.
                        if (!isRefresh) {
                            Telemetry.ActivityUtils.reportError(
                                sentryReport,
                                "UNABLE_TO_LOAD_AD",
                                e,
                                cacheableAdResponse.adResponse
                            )
                        }

                        // A failure may still carry a cached ad. If it does, that ad keeps
                        // refreshing normally; if not, the placement falls back to the
                        // error-reporting timer.
                        val cachedAdResponse = cacheResult.value as? CacheableAdResponse
                        if (cachedAdResponse == null) {
                            resetRefreshTimer(placementId)
                        } else {
                            scheduleRefresh(cachedAdResponse)
                        }
                    }

                    is PrivonorResults.Success -> {
                        val internallyCachedAdResponse = cacheResult.value

                        // The loaded notification is queued on the executor, so it can run after
                        // the timer below has already been scheduled.
                        executor.execute {
                            notifyRepository.notifyBannerLoaded(internallyCachedAdResponse.placementId)
                        }

                        // set the timer only after the ad is actually cached by the adapter
                        scheduleRefresh(internallyCachedAdResponse)

                        // On a refresh, the replaced ad first gets a COMPLETE event and is then
                        // reported as discarded.
                        if (isRefresh) {
                            if (replacedBanner != null) {
                                eventTrackingRepository.track(
                                    TrackingEvent("COMPLETE"),
                                    replacedBanner.adResponse
                                )
                            }
                            // The new ad has been cached, so this notifies that the replaced ad is
                            // discarded.
                            if (replacedBanner != null) discardCache(replacedBanner)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when requestAd or any other synchronous step throws. A known previous ad is
            // put back on its refresh schedule; otherwise the error timer starts. Either way, the
            // failure is reported and the listener notified.
            if (replacedBanner == null) {
                resetRefreshTimer(placementId)
            } else {
                scheduleRefresh(replacedBanner)
            }
            handleLoadFailure(placementId, e, listener)
        } finally {
            // Runs whether or not an exception was thrown, so the placement is never left marked
            // as loading once this method returns.
            loadingPlacements[placementId] = false
        }
    }

    private fun handleLoadFailure(placementId: String, e: Exception, listener: PrivonorBannerAdListener?) {
        // A PrivonorException supplies its own tag; any other exception is reported as
        // UNABLE_TO_LOAD_AD.
        val errorType = if (e is PrivonorException) e.tag else "UNABLE_TO_LOAD_AD"
        sentryReport.reportErrorEvent(
            errorType,
            e,
            null,
            mapOf(
                "placement.id" to placementId,
                "placement.type" to PlacementType.BANNER.name
            )
        )
        // The listener is called on the executor; a null listener means no callback.
        executor.execute {
            listener?.onAdFailedToLoad()
        }
    }

    /**
     * @param cacheableAd the cached ad whose placement gets the refresh timer
     * @return false if the banner of the placement is not available, else true.
     */
    private fun scheduleRefresh(cacheableAd: CacheableAdResponse): Boolean {
        // Returns true without a timer when the publisher stopped refresh, and false when the
        // banner is not available. It also returns true when the banner is available but has no
        // holder, even though no timer is set.
        val placementId = cacheableAd.placementId
        val banner = bannerViewHandler.getBannerView(placementId)
        if (banner?.refreshStoppedByPub == true) {
            return true
        }

        if (!bannerViewHandler.isBannerAvailable(placementId)) {
            return false
        }

        if (banner != null) {
            val bannerRefreshHandler = banner.bannerRefreshHandler
            if (bannerRefreshHandler == null || bannerRefreshHandler.isIdle) {
                // The interval comes from the response when present. For example,
                // banner_refresh_rate_seconds = 30 gives a 30-second timer, while null gives 60.
                // Expiry reloads the placement on the repository executor.
                Telemetry.ActivityUtils.scheduleCallback(
                    banner,
                    cacheableAd.adResponse.banner_refresh_rate_seconds ?: refreshIntervalSeconds
                ) { oldPlacement ->
                    executor.addRepositoryExecution {
                        reloadPlacement(oldPlacement)
                    }
                }.start()
            } else {
                bannerRefreshHandler.start()
            }
        }
        return true
    }

    private fun reloadPlacement(placementId: String) {
        // Reloads from the cached banner ad of the placement. If nothing is cached, it falls back
        // to the error timer instead.
        val cacheableAd = metadataRepository.getCacheableAdResponse(placementId, PlacementType.BANNER)

        if (cacheableAd == null) {
            resetRefreshTimer(placementId)
            return
        }

        val preferredBanner = bannerViewHandler.getBannerView(cacheableAd.placementId)
        // The holder's config is reused so the refreshed ad keeps its settings; without a holder,
        // a default config is used.
        val bannerConfig = preferredBanner?.config ?: PrivonorBannerConfig()

        // Nothing happens unless the holder's host activity reference still yields an activity. If
        // no banner listener is registered, return@let leaves before loadBannerAd is called.
        preferredBanner?.bannerHostActivity?.get()?.let { activity ->
            bannerViewHandler.prepareBanner(activity, cacheableAd.placementId, bannerConfig, null)

            loadBannerAd(
                placementId = cacheableAd.placementId,
                bannerConfig = bannerConfig,
                listener = notifyRepository.getBannerListener(cacheableAd.placementId) ?: return@let,
                isRefresh = true,
                replacedBanner = cacheableAd.copy()
            )
        }
    }

    fun discardCache(replacedBanner: CacheableAdResponse) {
        // Queues the discard notification on the executor instead of calling the repository
        // inline.
        executor.execute {
            notifyRepository.notifyAdDiscarded(replacedBanner)
        }
    }

    /**
     * Loads the placement's banner; as for interstitials (AdCoordinator.show), the opt-in sheet
     * comes first when the SDK is told to ask and the user has not answered yet.
     */
    fun requestBannerAd(context: Context, placementId: String) {
        // Each flag is read from the in-memory AdCache first and from shared preferences second,
        // defaulting to false. For example, SHOW_TOS true with no answer shows the opt-in sheet
        // and passes it consentChanged; any other combination invokes consentChanged(true)
        // directly.
        val consentChanged = ConsentChangeHandler(this, placementId)
        val prefs = metadataRepository.sharedPref.prefs
        val showTos = AdCache.cache["io.privonor.wave.SHOW_TOS"] as? Boolean
            ?: prefs.getBoolean("io.privonor.wave.SHOW_TOS", false)
        val answered = AdCache.cache["io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY"] as? Boolean
            ?: prefs.getBoolean("io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY", false)
        if (showTos && !answered) {
            privacyManager.optinPrivacyView.show(
                context,
                PrivacyManager.DataPrivacyAnswerAction(privacyManager, placementId, PlacementType.BANNER, consentChanged)
            )
        } else {
            consentChanged(true)
        }
    }

    /** After consent: loads the banner unless its cached ad is the one shown and on its refresh timer. */
    fun requestBannerAdInternal(placementId: String) = ListenerNotifyRunnable(placementId, this, 1).run()

    /** The cached ad is the one the placement's holder shows, and the holder's refresh timer is set. */
    fun isScheduled(cacheableAd: CacheableAdResponse): Boolean {
        // Returns false when the placement has no holder.
        val banner = bannerViewHandler.getBannerView(cacheableAd.placementId) ?: return false
        return banner.bannerRequestId == cacheableAd.requestId && banner.bannerRefreshHandler != null
    }

    companion object {
        /** Loads the banner unless a load of the placement is running; a failed load keeps [fallbackMetadata] on its schedule. */
        fun loadBannerOnce(
            manager: BannerAdManager,
            placementId: String,
            bannerConfig: PrivonorBannerConfig,
            listener: PrivonorBannerAdListener?,
            fallbackMetadata: CacheableAdResponse? = null,
        ) {
            // The check is made before loadBannerAd sets the flag. isRefresh stays false, so the
            // fallback ad's cache is not cleared up front, but a thrown load still reschedules it.
            if (manager.loadingPlacements[placementId] == true) return
            manager.loadBannerAd(placementId, bannerConfig, listener, replacedBanner = fallbackMetadata)
        }
    }
}

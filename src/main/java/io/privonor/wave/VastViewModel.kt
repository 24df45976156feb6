/*
 * Runs the video ad screen and its end card (the companion). On creation it restores its counters
 * and the placement from the SavedStateHandle. setPlacement then loads the cached ad response, the
 * VAST model, the companion and the install prompt as separate executor tasks and posts each to
 * LiveData. Player callbacks, companion bridge calls and touches go through trackEvent,
 * handleClick and handleClose, which report to the event, billing, S2S and listener repositories.
 * Error reporting is forwarded to the injected reporter.
 */
package io.privonor.wave

import ad.actions.AdResponseCallable
import android.app.Application
import android.content.res.Configuration
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickResponse
import io.privonor.wave.api.shared.coordinate.v1.Coordinate
import io.privonor.wave.api.shared.orientation.v1.Orientation
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.domain.PrivonorResults
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("LongParameterList")
class VastViewModel(
    application: Application,
    metadataRepository: AdCache,
    private val eventRepository: EventTracker,
    private val billingRepository: BillingNotifier,
    internal val s2sRepository: S2sRepository,
    val notifyRepository: AdListenerRegistry,
    private val executor: TaskExecutor,
    private val sentry: ErrorReporter,
    val stateHandle: SavedStateHandle,
    mraidLoader: MraidScriptLoader,
) :
    AdViewModel(application, metadataRepository, mraidLoader), ErrorReporter {

    /**
     * Set together with adResponse in cacheRewarded, on the executor thread.
     */
    var vastAd: VastModel? = null

    private val errorLiveData = MutableLiveData<PrivonorException>()

    private val vastAdLiveData = MutableLiveData<VastModel>()
    val vastAdData: LiveData<VastModel> = vastAdLiveData

    private val resourceLiveData = MutableLiveData<String>()
    val resourceData: LiveData<String> = resourceLiveData

    /**
     * Written on the executor thread by cacheBanner. handleShow and handleCompanionClick read it,
     * and it stays null until that task finishes.
     */
    var companionAd: VastCompanion? = null

    internal val companionLiveData = MutableLiveData<VastCompanion?>()
    val companionData: LiveData<VastCompanion?> = companionLiveData

    private val urlEvent = MessageChannel<String>()
    val urlData = urlEvent

    private val playbackStateLiveData = MutableLiveData<InstallPromptModel>()

    // Emits the playback state together with the ad response once both are available
    val mergedLiveData by lazy {
        // Both sources call the same merge. A value is emitted only once the install prompt has
        // been posted and an ad response is present, whichever of the two arrives last.
        MediatorLiveData<Pair<InstallPromptModel, RequestAdResponse>>()
            .apply {
                addSource(playbackStateLiveData) {
                    PairMergeFactory.mergeOnChange(this@VastViewModel, this)
                }
                addSource(vastAdLiveData) {
                    PairMergeFactory.mergeOnChange(this@VastViewModel, this)
                }
            }
    }
    private val clickUrlEvent = MessageChannel<String>()
    val clickUrl = clickUrlEvent

    private val fallbackUrlEvent = MessageChannel<String>()
    val fallbackUrl = fallbackUrlEvent

    /**
     * Set before the asynchronous click resolution starts, so repeated taps are dropped. It is
     * cleared again only when resolution fails.
     */
    val clickHandled = AtomicBoolean(false)
    /**
     * One-shot guard for trackEventOnce, shared across threads.
     */
    private val eventSent = AtomicBoolean(false)
    private val stateManager by lazy { VastParser(VideoFilePicker(getApplication<Application>())) }

    /**
     * Maps player callbacks: ready shows the end card, tracking events are recorded with the VIDEO
     * location, and close notifies billing and fires impression trackers.
     */
    val eventListener = object : AdCallback {
        override fun onAdReady() {
            handleShow()
        }

        override fun onError(error: String?) {
            handleClick(error)
        }

        override fun onEvent(event: TrackingEvent) {
            trackEvent(event, TrackRequest.Extras.Click.Location.VIDEO)
        }

        override fun onClosed() {
            adResponse?.let { billingRepository.notifyBurl(it) }
            val impTrackers =
                (adResponse as? RequestAdResponse)?.bid_response?.ext?.imptrackers ?: emptyList()
            Logger.debug("firing impTrackers: $impTrackers")
            eventRepository.fireTrackingUrls(impTrackers)
        }
    }

    /**
     * These four values are read back from the saved state in init. notifiedClosed makes
     * handleClose run its notifications once.
     */
    var currentCloseTime: Long = 0L
    var notifiedShown = false
    var notifiedClosed = false
    var currentDuration = 0

    /**
     * adState first defaults to VAST and is then replaced by a saved view state if there is one.
     * If a placement was saved but no response is held yet, the caches are reloaded. A saved type
     * that fromValue does not map (the missing-value default is 0) skips the reload.
     */
    init {
        adState = MainViewState(ViewStateType.VAST)
        stateHandle.get<Long>("currentCloseTime")?.let { currentCloseTime = it }
        stateHandle.get<Boolean>("notifiedShown")?.let { notifiedShown = it }
        stateHandle.get<Boolean>("notifiedClosed")?.let { notifiedClosed = it }
        stateHandle.get<Int>("currentDuration")?.let { currentDuration = it }
        adState = stateHandle.get<AdState>("currentViewState") ?: adState
        val placementId = stateHandle.get<String>("placementId")
        bridgeUrl = placementId

        if (placementId.isNullOrEmpty().not() && adResponse == null) {
            val placementTypeValue = stateHandle.get<Int>("placementType") ?: 0
            val placementType = PlacementType.fromValue(placementTypeValue)
            if (placementType != null) {
                // bridgeUrl was just assigned the placementId, which the check above proved
                // non-empty.
                setPlacement(bridgeUrl!!, placementType)
            }
        }
    }

    /**
     * Runs only once and only with a response. The reward is reported only for a VIDEO_REWARDED
     * placement when the caller says it was earned, and the amount may be null.
     */
    internal fun handleClose(hasEarnedUserReward: Boolean) {
        if (hasAdResponse() && notifiedClosed.not()) {
            notifiedClosed = true
            adResponse?.let {
                notifyRepository.dispatchAdResponse(it)
                if (isRewardedPlacement() && hasEarnedUserReward) {
                    notifyRepository.notifyReward(it.placement.reward?.amount)
                    eventRepository.track(
                        TrackingEvent("REWARD_DELIVERED"),
                        it
                    )
                }
            }
        }
    }

    internal fun handleCompanionClick(url: String?) {
        Logger.debug("handleHtmlCompanionClick: $url")
        // The list starts with the companion's clickTracking entry, if any, and adds the given url
        // only when it is a valid URL. For example, clickTracking "t" with an invalid url gives a
        // list holding just "t".
        val uriList = companionAd?.clickTracking?.let { mutableListOf(it) } ?: mutableListOf()
        if (URLUtil.isValidUrl(url)) {
            uriList.add(url!!)
        }
        trackEvent(TrackingEvent("CLICKTRACKING", uriList), TrackRequest.Extras.Click.Location.ENDCARD)
        // Navigation uses the companion's clickThrough, not the url passed in.
        handleClick(companionAd?.clickThrough)
    }

    /**
     * Sets the placement for the ad and stores it in the saved state.
     * Posts an error if [placementId] is empty.
     *
     * @param placementId   The ID of the placement.
     * @param placementType The type of the placement.
     */
    internal fun setPlacement(
        placementId: String,
        placementType: PlacementType
    ) {
        if (placementId.isEmpty()) {
            // This uses setValue, so this path must run on the main thread.
            errorLiveData.value = PrivonorException(
                msg = "PlacementId is empty"
            )
            return
        }
        // Saved so init can reload the same placement after the state is recreated.
        stateHandle["placementId"] = placementId
        stateHandle["placementType"] = placementType.value

        bridgeUrl = placementId

        // The three loads are independent tasks, and nothing here orders their completion.
        // mergedLiveData is what waits for the pieces it needs.
        executor.execute { cacheRewarded(placementId, placementType) }
        executor.execute { cacheBanner(placementId, placementType) }
        executor.execute { cacheInterstitial(placementId, placementType) }
    }

    /** Loads the cached ad response and its parsed VAST model. */
    private fun cacheRewarded(placementId: String, placementType: PlacementType) {
        // When nothing is cached, adResponse and vastAd keep their previous values.
        metadataRepository.getCacheableAdResponse(placementId, placementType)?.let { cached ->
            adResponse = cached.adResponse
            vastAd = cached.vastModel
            cached.vastModel?.let { vastAdLiveData.postValue(it) }
        }
    }

    /** Loads the companion (end card) cached for the placement. */
    private fun cacheBanner(placementId: String, placementType: PlacementType) {
        // The in-memory cache is checked first, then shared preferences holding JSON under the
        // same key. A null companion is still posted, so observers see its absence.
        val key = UnderscoreJoiner.join(placementId, placementType.toString(), "io.privonor.wave.COMPANION")
        val companion = AdCache.cache[key] as? VastCompanion
            ?: metadataRepository.sharedPref[key]?.let { VastCompanion.SERIALIZER.fromJson(org.json.JSONObject(it)) }
        companionAd = companion
        companionLiveData.postValue(companion)
    }

    /** Loads the install prompt template cached for the placement. */
    private fun cacheInterstitial(placementId: String, placementType: PlacementType) {
        // Posts only when a prompt is cached. Otherwise mergedLiveData never emits.
        metadataRepository.getInstallPrompt(placementId, placementType)?.let { playbackStateLiveData.postValue(it) }
    }

    /** An mraid: call from the companion page goes to the bridge handler. */
    fun dispatchMessagesFromBridges(request: android.webkit.WebResourceRequest) {
        val uri = request.url
        // The URI host selects the method. An unmatched host becomes UNKNOWN, which sendBridgeCall
        // ignores. The method name is passed as the token argument.
        val method = BridgeMethod.values().firstOrNull { it.value == uri.host } ?: BridgeMethod.UNKNOWN
        sendBridgeCall(method, uri, method.name)
    }

    /** The companion page closed itself; no reward is earned by that. */
    fun onClose() = handleClose(false)

    /**
     * This is false whenever no response is loaded.
     */
    fun isRewardedPlacement() = (adResponse?.placement?.type == PlacementType.VIDEO_REWARDED)

    internal fun handleShow() {
        // Nothing happens without a companion that has resources. HTML is preferred over a static
        // resource, and resourceData names the kind to render.
        companionAd?.let {
            if (it.hasNoResources().not()) {
                setAdState(ParcelableSingleton)

                trackEvent(TrackingEvent("SHOW"), TrackRequest.Extras.Click.Location.ENDCARD)

                if (companionAd?.htmlResource.isNullOrEmpty().not()) {
                    resourceLiveData.value = "HTMLResource"
                } else if (companionAd?.staticResource.isNullOrEmpty().not()) {
                    resourceLiveData.value = "StaticResource"
                }
            }
        }
    }

    override fun sendBridgeCall(method: BridgeMethod, uri: Uri?, authToken: String) {
        // Only OPEN is acted on. Repeated query parameters are joined with commas, so url=a&url=b
        // gives "a,b" as the url.
        if (method == BridgeMethod.OPEN) {
            val params = hashMapOf<String, String>()
            for (name in uri?.queryParameterNames.orEmpty()) {
                val queryParameters = uri?.getQueryParameters(name).orEmpty()
                params.put(name, queryParameters.joinToString(separator = ","))
            }
            handleCompanionClick(params["url"])
        }
    }

    internal fun trackEventOnce(event: TrackingEvent) {
        // compareAndSet lets exactly one caller through, even across threads.
        if (eventSent.compareAndSet(false, true)) {
            executor.execute { adResponse?.let { eventRepository.track(event, it) } }
        }
    }

    fun trackEvent(event: TrackingEvent, location: TrackRequest.Extras.Click.Location) {
        // The impression listener is notified on every IMPRESSION call, before the single-send
        // check below.
        if ("IMPRESSION" == event.event && hasAdResponse()) {
            adResponse?.let {
                val privonorAdImpression = metadataRepository.buildAdImpression(it)
                notifyRepository.notifyImpression(privonorAdImpression)
            }
        }
        // An impression that carries URLs for a valid response is sent once on the executor and
        // goes no further. Any other event is tracked synchronously below.
        if ("IMPRESSION" == event.event &&
            event.urls.isNotEmpty() && isValidResponse()
        ) {
            trackEventOnce(event)
            return
        }
        // Click extras are built only for click tracking, close and skip events. They carry the
        // last touch-down and touch-up points and the current orientation.
        val clickInfo = if (event.event in listOf(
                "CLICKTRACKING",
                "CLOSE",
                "SKIP"
            )
        ) {
            val orientation = if (application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Orientation.LANDSCAPE
            } else {
                Orientation.PORTRAIT
            }
            val downPoint = touchDownPoint
            val upPoint = touchUpPoint
            TrackRequest.Extras.Click(
                Coordinate(x = downPoint.x, y = downPoint.y),
                Coordinate(x = upPoint.x, y = upPoint.y),
                location,
                orientation
            )
        } else null
        Logger.debug("VastViewModel#handleEvent: clickInfo $clickInfo")
        val showInfo =
            if (event.event == "SHOW") {
                TrackRequest.Extras.Show(location)
            } else null
        adResponse?.let {
            eventRepository.track(
                event,
                it,
                clickInfo,
                showInfo
            )
        }
    }

    /**
     * Ignored once a click is already in flight or handled, or when the url is null or empty.
     * Without a response nothing happens.
     */
    fun handleClick(clickUrl: String?) {
        if (clickHandled.get()) return
        if (clickUrl.isNullOrEmpty()) return
        adResponse?.run {
            if (isValidResponse()) {
                clickHandled.set(true)
                // The click is resolved through AdResponseCallable off the main thread. On success
                // the returned URL is emitted on clickUrl, and on failure the original url is
                // emitted on fallbackUrl.
                executor.execute(work = {
                    AdResponseCallable(this@VastViewModel, clickUrl, this, 1).call() as ClickResponse
                }) {
                    if (it is PrivonorResults.Success) {
                        clickUrlEvent.setValue(it.value.url)
                    } else if (it is PrivonorResults.Fail) {
                        Logger.error("Error handling click")
                        Logger.error("handleClick: default to url $clickUrl")
                        // Cleared so that a later tap can try again.
                        clickHandled.set(false)
                        fallbackUrlEvent.setValue(clickUrl)
                    }
                }
            } else {
                // An invalid response skips server resolution and opens the given url directly.
                clickUrlEvent.setValue(clickUrl)
            }
        }
    }

    /**
     * The three ErrorReporter methods forward unchanged to the injected reporter.
     */
    override fun reportEvent(name: String, response: RequestAdResponse?, extraMap: Map<String, String>?) {
        sentry.reportEvent(name, response, extraMap)
    }

    override fun reportErrorEvent(
        key: String,
        exception: Exception,
        adResponse: RequestAdResponse?,
        extraMap: Map<String, String>,
    ) {
        sentry.reportErrorEvent(key, exception, adResponse, extraMap)
    }

    override fun reportException(
        exception: Exception,
        adResponse: RequestAdResponse?,
        errorMessage: String,
    ) {
        sentry.reportException(exception, adResponse, errorMessage)
    }

    /**
     * The script string is treated as a companion click url.
     */
    override fun evaluateScript(script: String) {
        handleCompanionClick(script)
    }

    internal object PairMergeFactory {
        fun mergeOnChange(vm: VastViewModel, merger: MediatorLiveData<Pair<InstallPromptModel, RequestAdResponse>>) {
            // Reads the current playback value rather than the value that triggered the merge, so
            // either source can complete the pair.
            val playback = vm.playbackStateLiveData.value
            (if (vm.hasAdResponse() && playback != null) vm.adResponse else null)
                ?.let { merger.value = playback!! to it }
        }
    }
}

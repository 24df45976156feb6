/*
 * Drives a full-screen MRAID ad page: it loads the cached ad response and install prompt for a
 * placement, reports lifecycle, tracking, impression and billing events, and turns commands from
 * the page into messages for the view. setPlacement has to run first, either directly or from init
 * when saved state holds a placement, because the tracking, click and notify paths need
 * adResponse. The view then calls start once the page is shown and forwards page commands to
 * executeCommand, onClose or evaluateScript. Open requests reach openUrl either directly or after
 * a server-side click through handleClick, and other commands go out on methodCall.
 */
package io.privonor.wave

import ad.actions.AdResponseCallable
import android.app.Application
import android.content.res.Configuration
import android.net.Uri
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
import io.privonor.wave.sdk.PrivonorAdImpression

import kotlin.Pair

class SecondaryViewModel(
    application: Application,
    metadataRepository: AdCache,
    val eventTrackingRepository: EventTracker,
    internal val s2sRepository: S2sRepository,
    private val executor: TaskExecutor,
    val notifyRepository: AdListenerRegistry,
    private val billingRepository: BillingNotifier,
    mraidPostBridgeSource: MraidScriptLoader,
    private val sentryReport: ErrorReporter,
    private val stateHandle: SavedStateHandle
) : AdViewModel(application, metadataRepository, mraidPostBridgeSource) {

    var adView: CacheableAdResponse? = null

    var currentCloseTime = 0L
    /**
     * Restored in init and saved when set in start, so the shown and billing notifications fire
     * only on the first start, even after the view model is rebuilt from saved state.
     */
    private var notifiedShown: Boolean = false
    private var notifiedClosed: Boolean = false

    /**
     * Keys of events already sent once: START, SHOW and the S2S_VIEW marker. Unlike the flags
     * above, these are kept only in memory.
     */
    val trackedEvents: MutableSet<String> by lazy { mutableSetOf<String>() }

    private val _placementIdLiveData = MutableLiveData<String>()
    val placementIdLiveData: MutableLiveData<String> = _placementIdLiveData

    private val _openUrl = MessageChannel<String>()
    val openUrl: MessageChannel<String> = _openUrl

    private val _methodCall = MessageChannel<BridgeMethod>()
    val methodCall: MessageChannel<BridgeMethod> = _methodCall

    private val _readyEvent = MessageChannel<String?>()
    val readyEvent: MessageChannel<String?> = _readyEvent

    private val _canClose = MessageChannel<Boolean>()
    val canClose: MessageChannel<Boolean> = _canClose

    private val _maybeAdTemplate = MutableLiveData<InstallPromptModel?>()
    internal val maybeAdTemplate: MutableLiveData<InstallPromptModel?> get() = _maybeAdTemplate

    // emits the template together with the ad response once both are available
    private val maybeAdTemplatePair by lazy {
        MediatorLiveData<Pair<InstallPromptModel, RequestAdResponse>>().apply {
            addSource(_maybeAdTemplate) {
                val template = maybeAdTemplate.value
                if (hasAdResponse() && template != null) {
                    adResponse?.let { response -> postValue(Pair(template, response)) }
                }
            }
            addSource(placementIdLiveData) {
                val template = maybeAdTemplate.value
                if (hasAdResponse() && template != null) {
                    adResponse?.let { response -> postValue(Pair(template, response)) }
                }
            }
        }

    }

    /**
     * A saved view state, if any, replaces this MRAID default.
     */
    init {
        adState = MainViewState(ViewStateType.MRAID)

        currentCloseTime = stateHandle.get<Long>("currentCloseTime") ?: currentCloseTime
        notifiedShown = stateHandle.get<Boolean>("notifiedShown") ?: notifiedShown
        notifiedClosed = stateHandle.get<Boolean>("notifiedClosed") ?: notifiedClosed

        adState = stateHandle.get("currentViewState") ?: adState

        val placementId = stateHandle.get<String>("placementId")
        bridgeUrl = placementId

        // A missing placementType falls back to 0; if fromValue gives null for the stored value,
        // nothing is reloaded.
        if (adResponse == null && placementId != null) {
            val type = PlacementType.fromValue(stateHandle.get<Int>("placementType") ?: 0)

            if (type != null) {
                setPlacement(placementId, placementType = type)
            }
        }
    }

    /**
     * Saves the placement so that init can reload it, then loads the ad response and the install
     * prompt in two separate IO tasks. Nothing here waits for either task to finish.
     */
    fun setPlacement(placementId: String, placementType: PlacementType) {
        bridgeUrl = placementId
        stateHandle.set("placementId", placementId)
        stateHandle.set("placementType", placementType.value)
        TaskExecutor.executeIo(executor) {
            adResponse = metadataRepository.getCacheableAdResponse(placementId, placementType)?.adResponse
        }
        TaskExecutor.executeIo(executor) {
            _maybeAdTemplate.postValue(metadataRepository.getInstallPrompt(placementId, placementType))
        }
    }

    /** Runs an mraid: command the creative sent. */
    fun executeCommand(command: BridgeMethod, uri: Uri) = sendBridgeCall(command, uri, command.name)

    fun reportCommand(command: BridgeMethod) = Logger.debug("MRAID command: ${command.value}")

    /** The page closed itself: handled as the creative's close command. */
    fun onClose() = sendBridgeCall(BridgeMethod.CLOSE, null, "CLOSE")

    fun start() {
        // Clears this placement's cached response, keyed by placement id, type and request id.
        TaskExecutor.executeIo(executor) {
            adResponse?.let { metadataRepository.clearPlacementCache(it.placement.id, it.placement.type, it.request_id) }
        }
        setViewable(true)
        sendState(BannerState.DEFAULT)

        // Posts a setSupports call to the page with every flag false.
        bridgeMessageData.postValue("privonorBridge.setSupports(false, false, false, false, false)")
        trackEvent(TrackingEvent("START"))

        // The marker is claimed before the response and view_url are checked, so if either is
        // missing, a later start never retries the view.
        if (trackedEvents.add("S2S_VIEW")) {
            adResponse?.let { response ->
                response.bid_response.ext?.privonor_ext?.view_url?.let { viewUrl ->
                    s2sRepository.sendView(
                        viewUrl,
                        response
                    )
                }
            }
        }
        if (!notifiedShown) {
            notifiedShown = true
            stateHandle.set("notifiedShown", true)
            adResponse?.let {
                notifyRepository.notifyAdShown(it.placement.type, it.placement.id)
                billingRepository.notifyBurl(it)
            }
        }

        // Signals that the page is ready and that closing is not yet allowed.
        _readyEvent.postValue(null)
        _canClose.postValue(false)
    }

    /**
     * Every command is tracked under its event name first. OPEN collects the query parameters and
     * joins repeated keys with commas (open?url=a&url=b gives url "a,b"). It stops when there is
     * no url or no ad response.
     */
    override fun sendBridgeCall(method: BridgeMethod, data: Uri?, event: String) {
        trackEvent(TrackingEvent(event))
        when (method) {
            BridgeMethod.OPEN -> {
                val args = mutableMapOf<String, String?>()
                data?.getQueryParameterNames()?.forEach { key ->
                    args[key] = data.getQueryParameters(key).joinToString(",")
                }
                val url = args["url"] ?: return
                val response = adResponse ?: return
                // With a valid response the click goes through handleClick, using the bid's
                // click_url when present and the page url otherwise; without one, the page url is
                // opened directly.
                if (isValidResponse()) {
                    handleClick(response.bid_response.ext?.privonor_ext?.click_url ?: url)
                } else {
                    _openUrl.postValue(url)
                }
            }

            else -> _methodCall.postValue(method)
        }
    }

    /**
     * CLICKTRACKING is tracked before the url check, so it is recorded even when the click is then
     * reported as ERROR_JS_INTERFACE_CLICK and dropped.
     */
    override fun evaluateScript(jsScript: String) {
        val clickUrl = adResponse?.bid_response?.ext?.privonor_ext?.click_url
        trackEvent(TrackingEvent("CLICKTRACKING"))
        if (clickUrl.isNullOrEmpty()) {
            Telemetry.ActivityUtils.reportError(
                sentryReport,
                "ERROR_JS_INTERFACE_CLICK",
                IllegalArgumentException("Click is received from privonor js but no Url"),
                adResponse
            )
            return
        }
        handleClick(clickUrl)
    }

    fun trackEvent(
        trackingEvent: TrackingEvent,
    ) {
        val event = trackingEvent.event
        // START and SHOW are sent only the first time; a repeat returns before anything is
        // tracked.
        if (event == "START" || event == "SHOW") {
            if (!trackedEvents.add(event)) return
        }

        // An impression also notifies listeners with an impression built from the response.
        if (trackingEvent.event == "IMPRESSION" && hasAdResponse()) {
            adResponse?.let { response ->
                val impression: PrivonorAdImpression = metadataRepository.buildAdImpression(response)
                notifyRepository.notifyImpression(impression)
            }
        }

        // Only SKIP, CLOSE and CLICKTRACKING carry click extras: the touch-down and touch-up
        // points, the click location and the orientation. Any orientation other than landscape
        // counts as portrait.
        val click = when {
            event == "SKIP" || event == "CLOSE" || event == "CLICKTRACKING" -> {
                val clickLocation = getClickLocation()
                val orientation = if (application.resources.configuration.orientation
                    == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    Orientation.LANDSCAPE
                } else {
                    Orientation.PORTRAIT
                }
                TrackRequest.Extras.Click(
                    Coordinate(touchDownPoint.x, touchDownPoint.y),
                    Coordinate(touchUpPoint.x, touchUpPoint.y),
                    clickLocation,
                    orientation
                )
            }

            else -> null
        }

        // Nothing is sent without an ad response.
        adResponse?.let {
            eventTrackingRepository.track(trackingEvent, it, click)
        }
    }


    /**
     * Does nothing without an ad response. Runs the click call on the executor: a failure is
     * reported as FAIL_S2S_CLICK, and a success posts the url from the click response to openUrl.
     */
    fun handleClick(value: String) {
        adResponse?.let { response ->
            TaskExecutor.executeWithCallback(
                executor,
                call = {
                    AdResponseCallable(
                        this, value,
                        response, 0
                    ).call() as ClickResponse
                },
                onComplete = {
                    when (it) {
                        is PrivonorResults.Fail -> {
                            Telemetry.ActivityUtils.reportError(
                                sentryReport,
                                "FAIL_S2S_CLICK",
                                it.exception,
                                adResponse
                            )
                        }

                        is PrivonorResults.Success -> {
                            _openUrl.postValue(it.value.url)
                        }
                    }
                }
            )
        }
    }
}

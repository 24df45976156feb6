/*
 * Holds the state of one ad shown through a script bridge: the ad response, an optional bridge
 * URL, the current ad state, touch points and size metrics. startBackgroundWork runs on the
 * default dispatcher. If the bid response has markup, it optionally rewrites that markup with the
 * bridge URL and passes it to evaluateScript. It then sends the default state, the sizes and the
 * viewability script to bridgeMessageData, in that order. The base sendBridgeCall and
 * evaluateScript throw, so a subclass must override both before dispatchMethod or
 * startBackgroundWork is used.
 */
package io.privonor.wave

import android.app.Application
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import java.util.concurrent.atomic.AtomicBoolean

open class AdViewModel constructor(
    @JvmField val application: Application,
    val metadataRepository: AdCache,
    private val dataProvider: MraidScriptLoader
) : AndroidViewModel(application) {
    var bridgeUrl: String? = null
    var adResponse: RequestAdResponse? = null
    @JvmField
    var adState: AdState = EmptyParcelable

    val touchDownPoint: PointF by lazy { PointF() }
    val touchUpPoint: PointF by lazy { PointF() }

    internal val loaded = AtomicBoolean(false)

    /**
     * Created on first access, with the screen density and eight empty Rects for updateSizes to
     * report.
     */
    val metrics: MraidMetrics by lazy {
        MraidMetrics(
            density = application.resources.displayMetrics.density,
            Rect(),
            Rect(),
            Rect(),
            Rect(),
            Rect(),
            Rect(),
            Rect(),
            Rect(),
        )
    }

    val bridgeMessageData = MessageChannel<String>()
    /**
     * Same channel instance as bridgeMessageData, not a copy, so both names see every sent script.
     */
    val bridgeMessages = bridgeMessageData

    /**
     * ParcelableSingleton maps to ENDCARD and ParcelableSingleton2 maps to INSTALL_PROMPT. Any
     * other state, including the initial EmptyParcelable, maps to VIDEO.
     */
    fun getClickLocation(): TrackRequest.Extras.Click.Location = when (adState) {
        is ParcelableSingleton -> TrackRequest.Extras.Click.Location.ENDCARD
        is ParcelableSingleton2 -> TrackRequest.Extras.Click.Location.INSTALL_PROMPT
        else -> TrackRequest.Extras.Click.Location.VIDEO
    }

    fun dispatchMethod(method: BridgeMethod, id: Uri?) {
        val placement = when (method) {
            // Lifecycle and playback methods get an empty placement, and CLOSE and CLICK_TRACKING
            // get fixed labels. Every other method passes its own value.
            BridgeMethod.LOAD, BridgeMethod.UNLOAD, BridgeMethod.PING, BridgeMethod.VIDEOEND, BridgeMethod.EXCLUSIVE_ENDCARD, BridgeMethod.VIDEOSTART -> ""
            BridgeMethod.CLOSE -> "CLOSE"
            BridgeMethod.CLICK_TRACKING -> "CLICKTRACKING"
            else -> method.value
        }
        this.sendBridgeCall(method, id, placement)
    }

    fun setAdState(state: AdState) {
        adState = state
    }

    fun setViewable(isViewAble: Boolean) {
        bridgeMessageData.send(dataProvider.makeViewable())
    }

    open fun sendBridgeCall(method: BridgeMethod, id: Uri?, placement: String) {
        throw NullPointerException()
    }

    fun sendState(state: BannerState) {
        val newState = dataProvider.setState(state)
        bridgeMessageData.send(newState)
    }

    fun completeNativeCall(method: BridgeMethod) {
        val completeJs = dataProvider.completeNativeCall(method)
        bridgeMessageData.send(completeJs)
    }

    open fun evaluateScript(script: String) {
        throw NullPointerException()
    }

    /**
     * Sends two scripts in order: the size values built from metrics, then the size-change event.
     */
    fun updateSizes() {
        with(metrics) {
            val newStateValues = dataProvider.updateSizes(this)
            bridgeMessageData.send(newStateValues)
            bridgeMessageData.send(dataProvider.notifySizeChangeEvent(metrics))
        }
    }

    fun hasInstallPrompt(): Boolean {
        return hasAdResponse() && adResponse?.bid_response?.ext?.privonor_ext?.install_prompt != null
    }

    fun hasAdResponse() = adResponse != null

    /**
     * True only when adm is present and non-empty. A null response gives false.
     */
    fun isValidResponse() = adResponse?.bid_response?.adm.isNullOrEmpty().not()

    fun startBackgroundWork() {
        TaskExecutor.instance.execute(PrivonorDispatcher.Default, Runnable {
            val body = adResponse?.bid_response

            // Uses isNullOrBlank, so whitespace-only markup passes isValidResponse but is skipped
            // here.
            if (!body?.adm.isNullOrBlank()) {
                var adm = body?.adm ?: ""

                if (!bridgeUrl.isNullOrBlank()) {
                    // A non-blank bridge URL replaces the markup with the loader's split result,
                    // and orEmpty turns a null result into an empty string.
                    adm = bridgeUrl?.let {  bridge ->
                        dataProvider.splitWithBridge(bridge, body?.adm ?: "")
                    }.orEmpty()
                }

                // Each backslash-escaped double quote becomes a single quote before evaluation.
                evaluateScript(adm.replace("\\\"", "'"))

                sendState(BannerState.DEFAULT)

                updateSizes()

                setViewable(true)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
    }
}

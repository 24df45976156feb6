/*
 * Sends one tracking event for an ad response and belongs off the main thread, because the notify
 * call blocks. Raw tracking URLs are fired first, but only when
 * Telemetry.ActivityUtils.isPrivonorBid is true for the response. Then a track request is built
 * and sent, and the outcome is logged at debug level.
 */
package ad.actions

import io.privonor.wave.CrashReporter.Companion.report

import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.EventTracker
import io.privonor.wave.Logger
import io.privonor.wave.LogLevel2
import io.privonor.wave.Telemetry
import io.privonor.wave.TrackingEvent
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

class TrackEventRunnable(
    val response: RequestAdResponse,
    val tracker: EventTracker,
    val tracking: TrackingEvent,
    val clickExtras: TrackRequest.Extras.Click?,
    val showExtras: TrackRequest.Extras.Show?,
) : Runnable {

    override fun run() {
        if (Telemetry.ActivityUtils.isPrivonorBid(response)) {
            if (tracking.urls.isNotEmpty()) {
                tracker.fireTrackingUrls(tracking.urls)
            }
        }
        // A null request and a thrown exception both make the try yield null, which the elvis
        // operator below turns into the failure message.
        val message = try {
            val request = tracker.buildTrackRequest(tracking, response, clickExtras, showExtras)
            if (request != null) {
                tracker.eventClient.Notify().executeBlocking(request)
                val s = "Successful Event: ${tracking.event}"
                s + " placement: ${request.tracking.placement?.id}"
            } else {
                null
            }
        } catch (exception: Exception) {
            Logger.warn("tryOptional WARNING")
            // The exception is reported only when the SDK is initialized, and otherwise an error
            // log asks the caller to initialize it.
            if (PrivonorWaveSdk.isInitialized) {
                PrivonorWaveSdk.eventProvider.report("TRY_OPTIONAL", exception, LogLevel2.WARNING)
            } else {
                Logger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        } ?: "Failed Event: ${tracking.event}"
        Logger.debug(message)
    }
}

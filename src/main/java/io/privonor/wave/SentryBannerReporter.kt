/*
 * Forwards ErrorReporter calls to CrashReporter.report with a level and a tag map: events go at
 * INFO with a PrivonorException built from the event name, errors and exceptions go at ERROR. Each
 * tag map starts with the placement id and type, request id and bidder name of the ad response, or
 * is empty when there is no response.
 */
package io.privonor.wave

import io.privonor.wave.CrashReporter.Companion.report
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

/**
 * The SDK's ErrorReporter: sends events and errors to the crash reporter, tagged with the ad
 * response they concern.
 */
class SentryBannerReporter(private val crashReporter: CrashReporter) : ErrorReporter {

    override fun reportEvent(name: String, adResponse: RequestAdResponse?, tags: Map<String, String>?) {
        // On a key clash with the response tags the caller's tag wins, since it is on the right of
        // the map plus; null tags add nothing.
        crashReporter.report(name, PrivonorException(name), LogLevel2.INFO, responseTags(adResponse) + tags.orEmpty())
    }

    override fun reportErrorEvent(
        message: String,
        exception: Exception,
        adResponse: RequestAdResponse?,
        extras: Map<String, String>
    ) {
        crashReporter.report(message, exception, LogLevel2.ERROR, responseTags(adResponse) + extras)
    }

    override fun reportException(exception: Exception, adResponse: RequestAdResponse?, eventName: String) {
        crashReporter.report(eventName, exception, LogLevel2.ERROR, responseTags(adResponse))
    }

    private fun responseTags(adResponse: RequestAdResponse?): Map<String, String> =
        if (adResponse == null) {
            emptyMap()
        } else {
            mapOf(
                "placement.id" to adResponse.placement.id,
                "placement.type" to adResponse.placement.type.name,
                "res.requestId" to adResponse.request_id,
                "bidder.name" to adResponse.bid_response.bidder.name,
            )
        }
}

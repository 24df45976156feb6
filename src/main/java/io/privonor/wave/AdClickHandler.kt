/*
 * Records click and view events for an ad response and forwards them to tracking, billing,
 * server-to-server and listener collaborators. fetchAdMarkup tracks a CLICKTRACKING event, then
 * returns the URL resolved by the S2s click call when S2sPolicy enables it, else the given url.
 * saveAdResponse notifies the billing URL, sends an S2s view when enabled, publishes an impression
 * built from the cache, and tracks START last.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import java.io.IOException

class AdClickHandler(
    private val s2sRepository: S2sRepository,
    private val billingRepository: BillingNotifier,
    private val eventTrackingRepository: EventTracker,
    private val notifyRepository: AdListenerRegistry,
    private val metadataRepository: AdCache,
) : AdResponseHandler {

    @Throws(IOException::class)
    override fun fetchAdMarkup(url: String?, adResponse: RequestAdResponse): String? {
        // listOfNotNull yields an empty list for a null url, so the click event is still tracked
        // without a URL.
        val trackingEvent = TrackingEvent("CLICKTRACKING", listOfNotNull(url))
        eventTrackingRepository.track(trackingEvent, adResponse)
        return if (S2sPolicy.isS2sEnabled(adResponse)) {
            s2sRepository.sendClick(url.orEmpty(), adResponse).url
        } else {
            url
        }
    }

    override fun saveAdResponse(url: String?, adResponse: RequestAdResponse) {
        billingRepository.notifyBurl(adResponse)

        if (S2sPolicy.isS2sEnabled(adResponse)) {
            s2sRepository.sendView(url.orEmpty(), adResponse)
        }

        notifyRepository.notifyImpression(metadataRepository.buildAdImpression(adResponse))

        val trackingEvent = TrackingEvent("START")
        eventTrackingRepository.track(trackingEvent, adResponse)
    }
}

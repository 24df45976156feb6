/*
 * Turns ad tracking events into TrackRequest messages and fires raw tracking URLs over HTTP. track
 * is the entry point. It logs the event and drops repeats of once-only events, using a saved
 * string set keyed by auction id and event name. It then hands a TrackEventRunnable to the
 * executor. buildTrackRequest maps the event name to the request enum and adds tracking parameters
 * from the ad cache, a reward amount for reward events and a timestamp. fireTrackingUrls enqueues
 * GET calls on the shared HTTP client.
 */
package io.privonor.wave

import android.webkit.URLUtil
import ad.actions.TrackEventRunnable
import io.privonor.wave.api.event_tracker.service.v1.EventTrackerServiceClient
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import okhttp3.Request

class EventTracker(
    val eventClient: EventTrackerServiceClient,
    private val httpCall: HttpRequester,
    private val executor: TaskExecutor,
    private val metadataRepository: AdCache,
    private val eventCache: StringSetStore,
) {
    /**
     * These events are tracked at most once per auction for every placement type. Names must match
     * exactly in upper case, because track compares them without changing case.
     */
    private val standardEvents = listOf(
        "START",
        "IMPRESSION",
        "MIDPOINT",
        "FIRSTQUARTILE",
        "THIRDQUARTILE",
        "SKIP",
        "REWARD_DELIVERED"
    )

    /**
     * These events are deduplicated only when the placement is a banner; on other placement types
     * they can be tracked repeatedly.
     */
    private val bannerEvents = listOf(
        "CLOSE",
        "SHOW",
        "COMPLETE"
    )

    fun buildTrackRequest(
        event: TrackingEvent,
        response: RequestAdResponse,
        click: TrackRequest.Extras.Click?,
        show: TrackRequest.Extras.Show?,
    ): TrackRequest? {
        // Matching ignores case, so "midpoint" gives MIDPOINT. CREATIVEVIEW maps to CREATE_VIEW
        // and CLICKTRACKING to CLICK. Any unlisted name returns null and no request is built.
        val eventName = when (event.event.uppercase()) {
            "IMPRESSION" -> TrackRequest.EventName.IMPRESSION
            "START" -> TrackRequest.EventName.START
            "CLOSE" -> TrackRequest.EventName.CLOSE
            "FULLSCREEN" -> TrackRequest.EventName.FULLSCREEN
            "RESUME" -> TrackRequest.EventName.RESUME
            "PAUSE" -> TrackRequest.EventName.PAUSE
            "MIDPOINT" -> TrackRequest.EventName.MIDPOINT
            "COLLAPSE" -> TrackRequest.EventName.COLLAPSE
            "CREATIVEVIEW" -> TrackRequest.EventName.CREATE_VIEW
            "REWIND" -> TrackRequest.EventName.REWIND
            "THIRDQUARTILE" -> TrackRequest.EventName.THIRD_QUARTILE
            "ACCEPTINVITATION" -> TrackRequest.EventName.ACCEPT_INVITATION
            "CLICKTRACKING" -> TrackRequest.EventName.CLICK
            "UNMUTE" -> TrackRequest.EventName.UNMUTE
            "FIRSTQUARTILE" -> TrackRequest.EventName.FIRST_QUARTILE
            "COMPLETE" -> TrackRequest.EventName.COMPLETE
            "SKIP" -> TrackRequest.EventName.SKIP
            "MUTE" -> TrackRequest.EventName.MUTE
            "EXPAND" -> TrackRequest.EventName.EXPAND
            "SHOW" -> TrackRequest.EventName.SHOW
            "REWARD_DELIVERED" -> TrackRequest.EventName.REWARD_DELIVERED
            else -> null
        } ?: return null

        val trackingParameters = metadataRepository.buildTrackingParameters(response)

        var rewardString: String? = null

        // event_value carries the reward amount only for REWARD_DELIVERED when the placement has a
        // reward; in every other case it stays null.
        if (eventName == TrackRequest.EventName.REWARD_DELIVERED) {
            val reward = response.placement.reward
            if (reward != null) {
                rewardString = reward.amount.toString()
            }
        }

        val timestamp = TimestampProvider.createTimestamp()

        return TrackRequest(
            event_name = eventName,
            dsp_urls = event.urls,
            timestamp = timestamp,
            tracking = trackingParameters,
            event_value = rewardString,
            extras = TrackRequest.Extras(
                click,
                show
            )
        )
    }

    fun fireTrackingUrls(urls: List<String>) {
        // Strings that fail URLUtil.isValidUrl are skipped without notice. Valid ones are enqueued
        // asynchronously, so this method returns before any response arrives.
        urls.forEach { url ->
            if (URLUtil.isValidUrl(url)) {
                httpCall.httpClient.newCall(Request.Builder().url(url).get().build()).enqueue(TrackingUrlCallback())
            }
        }
    }

    fun track(
        event: TrackingEvent,
        adResponse: RequestAdResponse,
        click: TrackRequest.Extras.Click? = null,
        show: TrackRequest.Extras.Show? = null,
    ) {
        Logger.debug("EventTrackingRepository#track: Event: ${event.event} for auction: ${adResponse.bid_response.id} placement: ${adResponse.placement.id}")
        // For example, auction "a1" with MIDPOINT gives the key "a1_MIDPOINT", and a second
        // MIDPOINT for a1 returns early. A CLOSE on a non-banner placement skips this check
        // entirely.
        if (standardEvents.contains(event.event) || ((adResponse.placement.type == PlacementType.BANNER)
                    && bannerEvents.contains(event.event))
        ) {
            val uniqueEventId = "${adResponse.bid_response.id}_${event.event}"
            // add returns false when the key is already present. save is called right after each
            // new key is added.
            if (eventCache.add(uniqueEventId)) {

                eventCache.save()
            } else {
                Logger.debug("EventTrackingRepository#track: $uniqueEventId has been triggered: placement: ${adResponse.placement.id}")
                return
            }
        }

        // Events outside the deduplicated sets, and the first occurrence of those inside them, are
        // dispatched on the executor.
        TaskExecutor.execute(
            executor,
            TrackEventRunnable(adResponse, this, event, click, show)
        )
    }
}

/*
 * Dispatches one of four jobs chosen by a, reading its inputs from b, c and d through unchecked
 * casts, so a kind paired with the wrong arguments fails with ClassCastException only when run.
 * Kind 0 schedules a task, kinds 1 and 2 look up a cached ad response for a placement and then
 * publish or track it, and any other kind loads a document into an ad web view.
 */
package com.google.firebase.concurrent

import android.webkit.WebView
import io.privonor.wave.AdWebViewController
import io.privonor.wave.BannerAdManager
import io.privonor.wave.SecondaryViewModel
import io.privonor.wave.TrackingEvent
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import kotlin.jvm.internal.Ref
import org.jsoup.nodes.Document
import java.util.UUID

// Runs one of several captured tasks; a selects which one.
class g_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (this.a) {
            0 -> {
                val holder = b as DelegatingScheduledExecutorService
                val runnable = c as Runnable
                val completer = d as DelegatingScheduledFuture.Completer<*>
                // The task is not run here: f_2 kind 0 runs it on the holder's executor and sets
                // the completer's exception if it throws, but it leaves the completer untouched
                // when the task succeeds.
                holder.execute(f_2(runnable, completer, 0))
                return
            }
            1 -> {
                val viewModel = b as SecondaryViewModel
                val placementId = c as String
                val placementType = d as PlacementType
                val cached = viewModel.metadataRepository.getCacheableAdResponse(placementId, placementType)
                // adView is assigned even when the lookup returns null, which clears an earlier
                // cached response, while adResponse keeps its old value in that case.
                viewModel.adView = cached
                if (cached != null) {
                    val response = cached.adResponse
                    viewModel.adResponse = response
                    // postValue lets this run off the main thread, and observers receive the bid
                    // response's adm value.
                    viewModel.placementIdLiveData.postValue(response.bid_response.adm)
                }
                return
            }
            2 -> {
                val manager = b as BannerAdManager
                val placementId = c as String
                val tracking = d as TrackingEvent
                // The lookup always uses the banner type, so the event is tracked only when a
                // banner response is cached for this id and is otherwise dropped without notice.
                val cached = manager.metadataRepository.getCacheableAdResponse(placementId, PlacementType.BANNER)
                if (cached != null) {
                    manager.eventTrackingRepository.track(tracking, cached.adResponse)
                }
                return
            }
            else -> {
                val response = b as RequestAdResponse?
                val controller = c as AdWebViewController
                val doc = d as Ref.ObjectRef<Document>
                // Creative id, then campaign id, then auction id, else a random id
                val id: Any = response?.bid_response?.crid
                    ?: response?.bid_response?.cid
                    ?: response?.bid_response?.id
                    ?: UUID.randomUUID()
                val webView: WebView? = controller.webView
                // When the controller has no web view, nothing is loaded and the document is
                // discarded.
                if (webView != null) {
                    // The id makes the base URL distinct for each ad, and the markup loaded is the
                    // document's outer HTML, so relative references in it resolve against that
                    // base.
                    webView.loadDataWithBaseURL("https://mraid.ads.example/" + id, doc.element.outerHtml(), "text/html", "UTF-8", null)
                }
                return
            }
        }
    }
}

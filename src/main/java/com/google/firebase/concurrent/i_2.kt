/*
 * Dispatches one of five jobs chosen by a, casting b, c and d to what each kind needs. Kind 0
 * schedules a wrapped task on an executor, kind 1 handles a messaging intent and then completes
 * its task source, and kind 2 builds a banner web view and registers it under its placement before
 * passing it to a callback. Kind 3 carries the whole ad load: it checks the placement id, skips
 * the request when an ad is ready, requests an ad, validates its type and bidder parameters, and
 * hands it to the bidder's adapter, with each failure sent as a Fail to one shared observer. Any
 * other kind finds a video companion in memory or in shared preferences and publishes it.
 */
package com.google.firebase.concurrent

import android.content.Intent
import android.webkit.WebView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import io.privonor.wave.AdCoordinator
import io.privonor.wave.PrivonorException
import io.privonor.wave.BannerComponent
import io.privonor.wave.BannerWebViewClient
import io.privonor.wave.CacheableAdResponse
import io.privonor.wave.AdCache
import io.privonor.wave.CrashReporter.Companion.report
import io.privonor.wave.LoadAdResultHandler
import io.privonor.wave.LogLevel2
import io.privonor.wave.Logger
import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.TaskExecutor
import io.privonor.wave.VastCompanion
import io.privonor.wave.VastViewModel
import io.privonor.wave.Telemetry
import io.privonor.wave.Telemetry.ActivityUtils.fromJson
import io.privonor.wave.WebViewFactory
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import java.util.concurrent.ConcurrentSkipListSet
import kotlin.reflect.KClass

// Runs one of several captured tasks; a selects which one.
class i_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (this.a) {
            0 -> {
                val holder = b as DelegatingScheduledExecutorService
                val runnable = c as Runnable
                val completer = d as DelegatingScheduledFuture.Completer<*>
                // The wrapper is only posted to the holder's executor, and this thread does not
                // run the task.
                holder.execute(androidx.lifecycle.e_2(runnable, completer))
                return
            }
            1 -> {
                // The intent is handled on the service's executor; the task completes either way.
                try {
                    (b as EnhancedIntentService).handleIntent(c as Intent?)
                } finally {
                    (d as TaskCompletionSource<Void?>).setResult(null)
                }
                // An exception from handleIntent still propagates out of run(), after the result
                // has been set.
                return
            }
            2 -> {
                val bannerViewEngine = b as BannerComponent
                val placementId = c as String
                val onComplete = d as Function1<WebView, Unit>
                val view = WebViewFactory.createWebView(
                    bannerViewEngine.context,
                    BannerWebViewClient(placementId, bannerViewEngine)
                )
                // A color of 0 is fully transparent, so whatever lies behind the banner shows
                // through until content draws.
                view.setBackgroundColor(0)
                // The entry is stored before the callback runs, so the caller already finds it in
                // the map, and it replaces any earlier entry for the same placement.
                bannerViewEngine.getBannerEntries()[placementId] = BannerComponent.BannerEntry(view)
                onComplete.invoke(view)
                return
            }
            3 -> {
                val adCoordinator = b as AdCoordinator
                val placementId = c as String
                val placementType = d as PlacementType
                // This single observer receives every notifyLoadResult call below, and the
                // adapter's result handler receives it on the success path.
                val loadAdObserver = AdCoordinator.LoadAdObserver(adCoordinator)
                // This is posted before any checks, so it runs on every load attempt, including
                // failed ones: billing notices stored after failed sends are resent (m_2 kind 8).
                // It calls the billing service blocking, so it runs on the IO dispatcher.
                TaskExecutor.submit(adCoordinator.executor, androidx.activity.m_2(adCoordinator.billingRepository, 8))
                // An empty id fails at once without a request, and the report carries only the
                // placement type as context.
                if (placementId.length == 0) {
                    val privonorException = PrivonorException("Placement Id is missing")
                    adCoordinator.sentryReport.reportErrorEvent(
                        "MISSING_PLACEMENT_ID",
                        privonorException,
                        null,
                        mapOf(Pair("placement.type", placementType.name))
                    )
                    adCoordinator.notifyLoadResult(placementType, PrivonorResults.Fail(placementId, privonorException), loadAdObserver)
                } else if (adCoordinator.isAdReady(placementId, placementType)) {
                    // An ad that is already ready ends in Success without a new request, so
                    // repeated loads do not refetch.
                    adCoordinator.notifyLoadResult(placementType, PrivonorResults.Success(placementId), loadAdObserver)
                } else {
                    try {
                        // requestAd runs on this thread, and any exception from it or from the
                        // later steps lands in the catch below.
                        val requestAdResponse = adCoordinator.adRepository.requestAd(placementId, null)
                        val requestId = requestAdResponse.request_id
                        val adRequestTime = System.currentTimeMillis()
                        val cacheableAdResponse = CacheableAdResponse(placementId, requestId, requestAdResponse, adRequestTime)
                        // A response whose placement reports another type is reported and failed,
                        // and nothing is cached; for example, a BANNER load whose id the server
                        // types differently ends here.
                        if (placementType != requestAdResponse.placement.type) {
                            val privonorException2 = PrivonorException(
                                "wrong placementId(" + placementId + ") request for " + requestAdResponse.placement.type
                            )
                            Telemetry.ActivityUtils.reportError(adCoordinator.sentryReport, "INVALID_LOAD_AD_PLACEMENT", privonorException2, requestAdResponse)
                            adCoordinator.notifyLoadResult(placementType, PrivonorResults.Fail(cacheableAdResponse.placementId, privonorException2), loadAdObserver)
                            return
                        }
                        // The bidder is looked up again for the error message and for the adapter
                        // below, so each lookup on the same response must give the same result.
                        val bidder = Telemetry.ActivityUtils.getAdvancedBidding(requestAdResponse)
                        // The first three bidders need no extra ids; the others need their placement ids set
                        val hasAdvancedBiddingParamsSet = when (bidder.ordinal) {
                            0, 1, 2 -> true
                            // Ordinal 3 needs both placement_id and unit_id to be non-empty, so a
                            // placement_id of "abc" with an empty unit_id fails, while ordinals 4
                            // to 6 check only a placement id.
                            3 -> requestAdResponse.mintegral != null &&
                                requestAdResponse.mintegral.placement_id.length > 0 &&
                                requestAdResponse.mintegral.unit_id.length > 0
                            4 -> requestAdResponse.vungle != null &&
                                requestAdResponse.vungle.placement_id.length > 0
                            5 -> requestAdResponse.meta != null &&
                                requestAdResponse.meta.placement_id.length > 0
                            6 -> requestAdResponse.pangle != null &&
                                requestAdResponse.pangle.placement_id.length > 0
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Only ordinals 0 to 6 get here; a higher ordinal threw
                        // NoWhenBranchMatchedException above, which the catch turns into an
                        // unknown load error.
                        if (!hasAdvancedBiddingParamsSet) {
                            val privonorException3 = PrivonorException("missing advanced bidding parameters for (" + Telemetry.ActivityUtils.getAdvancedBidding(requestAdResponse) + ")")
                            Telemetry.ActivityUtils.reportError(adCoordinator.sentryReport, "MISSING_ADVANCED_BIDDING_PLACEMENT", privonorException3, requestAdResponse)
                            adCoordinator.notifyLoadResult(placementType, PrivonorResults.Fail(cacheableAdResponse.placementId, privonorException3), loadAdObserver)
                            return
                        }
                        val provider = adCoordinator.metadataRepository
                        // The log joins ids from the response and the metadata repository, and a
                        // null ext gives the text "null" for the external id.
                        Logger.info(
                            "\nReceived ad: \nRequestID = " + requestAdResponse.request_id +
                                ", \nPlacementID = " + requestAdResponse.placement.id +
                                ", \nSessionID = " + provider.getSession().id +
                                ", \nUserID = " + provider.getUser().id +
                                ", \nExternalUserID = " + provider.getUser().ext?.external_user_id +
                                ", \nDeviceID = " + provider.deviceUtil.buildDevice(provider.getGoogleAdvertiserId(), provider.getUserDataPrivacyAnswer()).ifa +
                                ", \nAuctionID = " + requestAdResponse.bid_response.id +
                                ", \nCampaignID = " + requestAdResponse.bid_response.cid +
                                ", \nCreativeID = " + requestAdResponse.bid_response.crid + "\n"
                        )
                        Logger.debug("\nBidder: " + requestAdResponse.bid_response.bidder.name + "\n")
                        // On this path the observer is notified through LoadAdResultHandler, not
                        // by this method, which returns right after the hand-off.
                        adCoordinator.adapterFactory.getBiddingAdapter(Telemetry.ActivityUtils.getAdvancedBidding(requestAdResponse))
                            .registerAndCache(cacheableAdResponse, LoadAdResultHandler(adCoordinator, loadAdObserver))
                        return
                    } catch (e2: Exception) {
                        // Every exception from the request through the adapter hand-off ends here:
                        // it is logged, reported with the placement id and type, and sent as a
                        // Fail wrapping the cause.
                        Logger.error("sspServiceClient " + e2.message)
                        adCoordinator.sentryReport.reportErrorEvent(
                            "UNKNOWN_LOAD_AD_ERROR",
                            e2,
                            null,
                            mapOf(
                                Pair("placement.id", placementId),
                                Pair("placement.type", placementType.name)
                            )
                        )
                        val privonorException4 = PrivonorException("Error Loading Ad", e2)
                        adCoordinator.notifyLoadResult(placementType, PrivonorResults.Fail(placementId, privonorException4), loadAdObserver)
                    }
                }
                return
            }
            else -> {
                val viewModel = b as VastViewModel
                val placementId = c as String
                val placementType = d as PlacementType
                var tryOptional: VastCompanion? = null
                val provider = viewModel.metadataRepository
                val type = placementType.toString()
                // The key joins id, type name and a fixed suffix with underscores, so id p1 with
                // type BANNER gives p1_BANNER_ followed by the suffix.
                val key = arrayOf(placementId, type, "io.privonor.wave.COMPANION").joinToString("_")
                val cache = AdCache.cache
                // The memory cache is checked first, and a value under the key that is not a
                // companion counts as a miss.
                val cachedCompanion = cache[key] as? VastCompanion
                if (cachedCompanion == null) {
                    try {
                        val preferences = provider.sharedPref.prefs
                        val valueType: KClass<*> = String::class
                        // Reads the stored value by its type; here it is always a String
                        val companionStringKey: String? = when (valueType) {
                            String::class -> preferences.getString(key, null)
                            Int::class -> preferences.getInt(key, -1) as String
                            Boolean::class -> preferences.getBoolean(key, false) as String
                            Float::class -> preferences.getFloat(key, -1.0f) as String
                            Long::class -> preferences.getLong(key, -1L) as String
                            Set::class -> ConcurrentSkipListSet<String>(preferences.getStringSet(key, emptySet())) as String
                            else -> throw IllegalArgumentException("Unsupported type: " + String::class.qualifiedName)
                        }
                        // A null or empty stored string leaves tryOptional null, so nothing is
                        // published.
                        if (!companionStringKey.isNullOrEmpty()) {
                            val decoded = VastCompanion.SERIALIZER.fromJson(companionStringKey)
                            if (decoded != null) {
                                // A decoded companion goes into the memory cache, so the next
                                // lookup skips preferences and JSON parsing.
                                cache[key] = decoded
                            }
                            tryOptional = decoded
                        }
                    } catch (e: Exception) {
                        // Read or parse failures are only warned about, and the method continues
                        // with no companion.
                        Logger.warning("tryOptional WARNING")
                        val serviceLocator = PrivonorWaveSdk
                        // The failure is reported through the SDK only once it is initialized;
                        // otherwise only a setup hint is logged.
                        if (serviceLocator.isInitialized) {
                            serviceLocator.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
                        } else {
                            Logger.info("Please make sure you call PrivonorWave.initialize(applicationContext);")
                        }
                    }
                } else {
                    tryOptional = cachedCompanion
                }
                if (tryOptional != null) {
                    viewModel.companionAd = tryOptional
                    // companionAd is set even for a companion without resources, but live data
                    // observers are told only when it has some.
                    if (!tryOptional.hasNoResources()) {
                        viewModel.companionLiveData.postValue(viewModel.companionAd)
                    }
                }
                return
            }
        }
    }
}

/*
 * Dispatches on a to one of five actions over three captured values. Case 0 submits a wrapped task
 * to k_2's executor, and case 1 hands an intent to an IntentProcessor. Case 2 builds a transparent
 * banner web view, registers it under its placement and passes it to a callback. Case 3 loads an
 * ad: it checks the placement, succeeds at once when an ad is ready, and otherwise requests one,
 * checks its placement type and bidder ids, and hands it to that bidder's loader. Every failure on
 * that path ends in notifyLoadResult with a Fail. The last case restores a VAST companion from
 * memory or stored preferences and publishes it.
 */
package com.google.firebase.concurrent

import android.content.Intent
import android.webkit.WebView
import intents.IntentProcessor
import io.privonor.wave.AdCoordinator
import io.privonor.wave.PrivonorDependencyProvider
import io.privonor.wave.PrivonorException
import io.privonor.wave.BannerComponent
import io.privonor.wave.BannerEngineDataHolder
import io.privonor.wave.BannerWebViewClient
import io.privonor.wave.CacheableAdResponse
import io.privonor.wave.LoadResultHandler
import io.privonor.wave.LogLevel2
import io.privonor.wave.Logger
import io.privonor.wave.ServiceLocator
import io.privonor.wave.TaskExecutor
import io.privonor.wave.VastCompanion
import io.privonor.wave.VastViewModel
import io.privonor.wave.WaveExtensions
import io.privonor.wave.WebViewFactory
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import tasks.TaskCompletion
import java.util.concurrent.ConcurrentSkipListSet
import kotlin.reflect.KClass

// Runs one of several captured tasks; a selects which one.
class i_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (this.a) {
            0 -> {
                val holder = b as k_2
                val runnable = c as Runnable
                val completer = d as l_2.b_2
                holder.a.execute(androidx.lifecycle.e_2(runnable, completer))
                return
            }
            1 -> {
                IntentProcessor.process(b as IntentProcessor, c as Intent?, d as TaskCompletion?)
                return
            }
            2 -> {
                val bannerViewEngine = b as BannerComponent
                val placementId = c as String
                val onComplete = d as Function1<WebView, Unit>
                val view = WebViewFactory.createWebView(
                    bannerViewEngine,
                    bannerViewEngine.context,
                    BannerWebViewClient(placementId, bannerViewEngine)
                )
                // Color 0 is fully transparent in ARGB, so the banner page shows with no
                // background of its own.
                view.setBackgroundColor(0)
                // The entry is stored before the callback runs, so code reached from onComplete
                // can find the view by placement id. An existing entry for the same id is
                // replaced.
                bannerViewEngine.bannerEntries()[placementId] = BannerEngineDataHolder(placementId, view)
                onComplete.invoke(view)
                return
            }
            3 -> {
                val adCoordinator = b as AdCoordinator
                val placementId = c as String
                val placementType = d as PlacementType
                // One observer is created per load and passed to every notifyLoadResult call and
                // to the LoadResultHandler, so every outcome of this load reaches the same
                // observer.
                val loadAdObserver = AdCoordinator.LoadAdObserver(adCoordinator)
                TaskExecutor.post(adCoordinator.executor, androidx.activity.j_2(adCoordinator, 7))
                // An empty placement id fails at once, with no ad request. Only the placement type
                // is reported, since there is no id to report.
                if (placementId.length == 0) {
                    val privonorException = PrivonorException("Placement Id is missing")
                    adCoordinator.sentryReport.report(
                        "MISSING_PLACEMENT_ID",
                        privonorException,
                        null,
                        mapOf(Pair("placement.type", placementType.name))
                    )
                    adCoordinator.notifyLoadResult(placementType, PrivonorResults.Fail(null, privonorException), loadAdObserver)
                } else if (adCoordinator.isAdReady(placementId, placementType)) {
                    adCoordinator.notifyLoadResult(placementType, PrivonorResults.Success(placementId), loadAdObserver)
                } else {
                    try {
                        val requestAdResponse = adCoordinator.adRepository.requestAd(placementId, null)
                        val requestId = requestAdResponse.getRequest_id()
                        val adRequestTime = System.currentTimeMillis()
                        // The response is wrapped with its request id and the current time, so the
                        // later Fail results can carry it.
                        val cacheableAdResponse = CacheableAdResponse(placementId, requestId, requestAdResponse, adRequestTime)
                        // The server's placement type must match the type the caller asked for.
                        // For example, asking for BANNER with an id the server assigns to another
                        // type fails with INVALID_LOAD_AD_PLACEMENT.
                        if (placementType != requestAdResponse.getPlacement().getType()) {
                            val privonorException2 = PrivonorException(
                                "wrong placementId(" + placementId + ") request for " + requestAdResponse.getPlacement().getType()
                            )
                            WaveExtensions.Helpers.reportAdError(adCoordinator.sentryReport, "INVALID_LOAD_AD_PLACEMENT", privonorException2, requestAdResponse)
                            adCoordinator.notifyLoadResult(placementType, PrivonorResults.Fail(cacheableAdResponse, privonorException2), loadAdObserver)
                            return
                        }
                        val bidder = WaveExtensions.Helpers.bidderOf(requestAdResponse)
                        // The first three bidders need no extra ids; the others need their placement ids set
                        val hasAdvancedBiddingParamsSet = when (bidder.ordinal) {
                            0, 1, 2 -> true
                            // This bidder needs both a placement id and a unit id. Ordinals 4 to 6
                            // need only a non-empty placement id, and a missing bidder block fails
                            // the check.
                            3 -> requestAdResponse.getMintegral() != null &&
                                requestAdResponse.getMintegral().getPlacement_id().length > 0 &&
                                requestAdResponse.getMintegral().getUnit_id().length > 0
                            4 -> requestAdResponse.getVungle() != null &&
                                requestAdResponse.getVungle().getPlacement_id().length > 0
                            5 -> requestAdResponse.getMeta() != null &&
                                requestAdResponse.getMeta().getPlacement_id().length > 0
                            6 -> requestAdResponse.getPangle() != null &&
                                requestAdResponse.getPangle().getPlacement_id().length > 0
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A bidder without its ids is rejected before any loader runs, and the
                        // error names the bidder.
                        if (!hasAdvancedBiddingParamsSet) {
                            val privonorException3 = PrivonorException("missing advanced bidding parameters for (" + WaveExtensions.Helpers.bidderOf(requestAdResponse) + ")")
                            WaveExtensions.Helpers.reportAdError(adCoordinator.sentryReport, "MISSING_ADVANCED_BIDDING_PLACEMENT", privonorException3, requestAdResponse)
                            adCoordinator.notifyLoadResult(placementType, PrivonorResults.Fail(cacheableAdResponse, privonorException3), loadAdObserver)
                            return
                        }
                        val provider = adCoordinator.privonorDependencyProvider
                        // Request, placement, session, user, device, auction, campaign and
                        // creative ids are logged together, which lets one load be traced across
                        // them.
                        Logger.info(
                            "\nReceived ad: \nRequestID = " + requestAdResponse.getRequest_id() +
                                ", \nPlacementID = " + requestAdResponse.getPlacement().getId() +
                                ", \nSessionID = " + provider.getSession().getId() +
                                ", \nUserID = " + provider.getUser().getId() +
                                ", \nExternalUserID = " + provider.getUser().getExt()?.getExternal_user_id() +
                                ", \nDeviceID = " + provider.deviceRepository.getDevice(provider.getDeviceKey(), provider.getDeviceOptions()).getIfa() +
                                ", \nAuctionID = " + requestAdResponse.getBid_response().getId() +
                                ", \nCampaignID = " + requestAdResponse.getBid_response().getCid() +
                                ", \nCreativeID = " + requestAdResponse.getBid_response().getCrid() + "\n"
                        )
                        Logger.debug("\nBidder: " + requestAdResponse.getBid_response().getBidder().getName() + "\n")
                        // Control passes to the chosen bidder's loader. Its outcome reaches
                        // loadAdObserver through LoadResultHandler, not through this method.
                        adCoordinator.biddingAdFactory.forBidder(WaveExtensions.Helpers.bidderOf(requestAdResponse))
                            .load(cacheableAdResponse, LoadResultHandler(adCoordinator, loadAdObserver))
                        return
                    } catch (e2: Exception) {
                        // Any exception from the request or the checks above ends here. The Fail
                        // carries no cached response, since one may not have been built before the
                        // error.
                        Logger.error("sspServiceClient " + e2.message)
                        adCoordinator.sentryReport.report(
                            "UNKNOWN_LOAD_AD_ERROR",
                            e2,
                            null,
                            mapOf(
                                Pair("placement.id", placementId),
                                Pair("placement.type", placementType.name)
                            )
                        )
                        val privonorException4 = PrivonorException("Error Loading Ad", e2)
                        adCoordinator.notifyLoadResult(placementType, PrivonorResults.Fail(null, privonorException4), loadAdObserver)
                    }
                }
                return
            }
            else -> {
                val viewModel = b as VastViewModel
                val placementId = c as String
                val placementType = d as PlacementType
                var tryOptional: VastCompanion? = null
                val provider = viewModel.dependencyProvider
                val type = placementType.toString()
                // The key joins the placement id, the type's string and a fixed suffix with
                // underscores. For example, "p1" with BANNER gives
                // "p1_BANNER_io.privonor.wave.COMPANION".
                val key = arrayOf(placementId, type, "io.privonor.wave.COMPANION").joinToString("_")
                val cache = PrivonorDependencyProvider.cache
                // The shared in-memory cache is checked first, and a cached value of any other
                // type counts as a miss.
                val cachedCompanion = cache[key] as? VastCompanion
                if (cachedCompanion == null) {
                    try {
                        val preferences = provider.preferencesProvider.getPreferences()
                        val valueType: KClass<*> = String::class
                        // Reads the stored value by its type; here it is always a String
                        val companionStringKey: String? = when (valueType) {
                            String::class -> preferences.getString(key, null)
                            Int::class -> preferences.getInt(key, -1) as String
                            Boolean::class -> preferences.getBoolean(key, false) as String
                            Float::class -> preferences.getFloat(key, -1.0f) as String
                            Long::class -> preferences.getLong(key, -1L) as String
                            Set::class -> ConcurrentSkipListSet(preferences.getStringSet(key, emptySet())) as String
                            else -> throw IllegalArgumentException("Unsupported type: " + (String::class as kotlin.jvm.internal.k_2).b())
                        }
                        // A null or empty stored value leaves tryOptional null.
                        if (!companionStringKey.isNullOrEmpty()) {
                            val decoded = WaveExtensions.Helpers.decodeOrNull(VastCompanion.SERIALIZER, companionStringKey)
                            // Only a successful decode is cached, so a stored value that fails to
                            // decode is read again on the next call.
                            if (decoded != null) {
                                cache[key] = decoded
                            }
                            tryOptional = decoded
                        }
                    } catch (e: Exception) {
                        // Any read or decode error is logged and, if ServiceLocator is
                        // initialized, reported as a warning. The method then goes on with no
                        // companion.
                        Logger.warning("tryOptional WARNING")
                        val serviceLocator = ServiceLocator
                        if (serviceLocator.isInitialized()) {
                            serviceLocator.getDeviceIdProvider().report("TRY_OPTIONAL", e, LogLevel2.WARNING)
                        } else {
                            Logger.info("Please make sure you call PrivonorWave.initialize(applicationContext);")
                        }
                    }
                } else {
                    tryOptional = cachedCompanion
                }
                if (tryOptional != null) {
                    viewModel.vastCompanion = tryOptional
                    // A companion already marked handled is still stored on the view model but is
                    // not published again.
                    if (!tryOptional.isHandled()) {
                        viewModel.companionData.k(viewModel.vastCompanion)
                    }
                }
                return
            }
        }
    }
}

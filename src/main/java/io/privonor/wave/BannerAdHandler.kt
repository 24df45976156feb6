/*
 * Loads, caches and shows ad placements. registerAndCache keeps the ready callback for each
 * placement and, when the response names an install-prompt template, gets it from a local file or
 * the network. It then routes by placement type: MRAID_2 video is saved and handed to the web view
 * controller, other video has its adm parsed as VAST off the main thread, and banners go to
 * cacheBanner. For showing, video opens an activity chosen by the cached response's API. Banners
 * pass through showBanner, which attaches the web view and queues storeBanner to load the data and
 * mark the placement ready.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.URLUtil
import android.webkit.WebView
import ad.actions.VastParseCallable
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import java.io.File
import java.util.concurrent.TimeUnit

class BannerAdHandler(
    val application: Application,
    val metadataRepository: AdCache,
    private val vastParser: AdapterNetworkClient,
    private val notifyRepository: AdListenerRegistry,
    val sentry: ErrorReporter,
    val mraidEngine: AdWebViewController,
    private val bannerEngine: BannerComponent,
    private val bannerViewHandler: BannerViewHandler,
    private val privonorExecutor: TaskExecutor,
) : AbstractAdCache<AdapterInfo>() {

    override fun loadByPlacementType(
        context: Context,
        placementId: String,
        placementType: PlacementType
    ) {
        when (placementType) {
            PlacementType.VIDEO_REWARDED, PlacementType.VIDEO_INTERSTITIAL -> {
                // This is null when nothing is cached for the placement, which selects
                // VastPlayerActivity. A cached MRAID_2 response opens PrivonorMraidActivity; any
                // other API opens the VAST player.
                val adType =
                    metadataRepository.getCacheableAdResponse(placementId, placementType)?.adResponse?.bid_response?.api

                val handlerClass = if (adType == APIFramework.MRAID_2) {
                    PrivonorMraidActivity::class.java
                } else {
                    VastPlayerActivity::class.java
                }

                val intent = Intent(context, handlerClass)
                intent.apply {
                    putExtra("Privonor_Ad_Placement_Id", placementId)
                    putExtra("Privonor_Ad_Placement_Type", placementType.value)
                }

                context.startActivity(intent)
            }

            // Banners start no activity: cancelPlacement shows the cached banner or reports the
            // failure.
            PlacementType.BANNER -> cancelPlacement(placementId)
        }
    }

    fun prepare(data: CacheableAdResponse): Boolean {

        // Only MRAID_2 responses are preloaded, and only while the controller is idle. True is
        // returned in every case, including when nothing was submitted.
        if (data.adResponse.bid_response.api == APIFramework.MRAID_2 && !mraidEngine.isBusy()) {
            mraidEngine.submit {
                mraidEngine.load(data.adResponse.bid_response.adm, data.adResponse)
            }
        }
        return true
    }

    override fun registerAndCache(
        data: CacheableAdResponse,
        onAdReady: (PlacementType, PrivonorResults<CacheableAdResponse>) -> Unit

    ) {

        // The callback is kept under the placement id before any of the asynchronous work below
        // starts.
        callbacks[data.placementId] = onAdReady
        val adResponse = data.adResponse
        val installPrompt = adResponse.bid_response.ext?.privonor_ext?.install_prompt

        if (installPrompt != null) {
            val context: Context = application
            val templateUrl = installPrompt.template_url
            val templateLoader = InstallPromptLoader(
                installPrompt = installPrompt,
                this
            )
            // Whatever the template step does, the placement-type routing below still runs; a null
            // or blank template URL skips the step entirely.
            if (!templateUrl.isNullOrBlank()) {
                // The name is derived from the URL, so template URLs that yield the same file name
                // share one cached file under filesDir/privonor/media.
                val fileName = URLUtil.guessFileName(templateUrl, null, "text/html")
                val outputFile = File(context.filesDir.absolutePath + "/privonor/media", fileName)
                if (outputFile.exists()) {
                    Logger.debug("PrivonorDownloader#downloadInstallPromptTemplate: template file $fileName exist")
                    // A file already on disk is reused without a download and passed straight to
                    // the loader together with the placement.
                    templateLoader.invoke(adResponse.placement, outputFile.absolutePath)
                } else if (PrivonorWaveSdk.isInitialized) {
                    PrivonorWaveSdk.networkRepository.enqueueGet(
                        templateUrl,
                        EndcardDownloadCallback(adResponse, fileName, templateLoader)
                    )
                } else {
                    Log.isLoggable("PrivonorWave", Log.INFO)
                }
            }
        }


        when (adResponse.placement.type) {

            PlacementType.VIDEO_REWARDED, PlacementType.VIDEO_INTERSTITIAL -> {
                if (adResponse.bid_response.api == APIFramework.MRAID_2) {

                    // The response is saved before the controller is asked to load it.
                    metadataRepository.saveCacheableAdResponse(data)

                    mraidEngine.submit(
                        flushPreviousView = true,
                        onComplete = AdLoadAction(this, data)
                    )
                } else {

                    if (adResponse.bid_response.adm.isNotEmpty()) {
                        val adm = adResponse.bid_response.adm
                        // Parsing runs on the IO dispatcher, and its result is delivered on the
                        // main thread through VastResultHandler.
                        TaskExecutor.instance.executeWithCallback(
                            PrivonorDispatcher.IO,
                            PrivonorDispatcher.MainThread,
                            VastParseCallable(vastParser, adm),
                            VastParseCallback(
                                VastResultHandler(data, this)
                            )
                        )
                    } else {
                        // An empty adm only reports an error; the callback stored above is not
                        // called from this branch.
                        Telemetry.ActivityUtils.reportError(
                            sentry, "VAST_PROCESS_ERROR", PrivonorException("adm is empty"),
                            adResponse
                        )

                    }
                }
            }

            PlacementType.BANNER -> {
                cacheBanner(data)
            }
        }
    }

    override fun cacheBanner(data: CacheableAdResponse) {
        if (data.adResponse.placement.type == PlacementType.BANNER) {

            // This runs once a web view is available. It saves the response, sets the ready flag,
            // queues showBanner and then notifies success without waiting for the queued work.
            val onLoad: (WebView) -> Unit = {


                metadataRepository.saveCacheableAdResponse(data)
                readyFlag.set(true)
                privonorExecutor.execute(Runnable { showBanner(data) })
                notifySuccess(data)
            }

            // An existing entry's web view is used at once on the calling thread. Otherwise the
            // work goes to the banner engine's executor, and the caller blocks until it finishes
            // or 3000 ms pass, when get throws TimeoutException.
            if (bannerEngine.getBannerEntries().contains(data.placementId)) {

                val holderData = bannerEngine.getBannerEntries()[data.placementId]
                onLoad(holderData?.webView!!)
            } else {
                bannerEngine.executor.submit(
                    com.google.firebase.concurrent.i_2(bannerEngine, data.placementId, onLoad, 2)
                ).get(3000L, TimeUnit.MILLISECONDS)
            }
        }
    }

    override fun onPlacementClosed(placementId: String) {

        // Only a banner response still in the cache is reloaded into its stored web view; with
        // none cached, the call does nothing.
        metadataRepository.getCacheableAdResponse(placementId, PlacementType.BANNER)
            ?.let { data ->
                storeBanner(data)
            }
    }

    override fun cancelPlacement(placementId: String) {
        // The lookup is always made as a banner. A hit is shown; a miss is reported both to the
        // error reporter and to the listeners.
        val placementType = PlacementType.BANNER

        val preparedAdResponse =
            metadataRepository.getCacheableAdResponse(placementId, placementType)
        if (preparedAdResponse == null) {
            val exception =
                PrivonorException("Unable to load banner Ad")
            sentry.reportErrorEvent(
                "FAIL_SHOWING_BANNER", exception, null, mapOf(
                    "placement.id" to placementId,
                    "placement.type" to placementType.toString()

                )
            )
            AdListenerRegistry.reportError(
                notifyRepository,
                exception,
                placementType,
                placementId
            )
        } else {
           privonorExecutor.execute(Runnable { showBanner(preparedAdResponse) })
        }
    }

    fun storeBanner(data: CacheableAdResponse) {
        val inActiveBanner = bannerViewHandler.getBannerView(data.placementId)

        // Nothing happens here, neither loading nor notifying, unless the banner view exists and
        // its visibility state is 0.
        if (inActiveBanner != null && inActiveBanner.bannerVisibilityState == 0) {
            val holderData = bannerEngine.getBannerEntries()[data.placementId]
            // The stored webview receives the new data on the banner engine's executor
            val loadFuture = if (holderData == null) {
                null
            } else {
                holderData.data = data
                bannerEngine.executor.submit(androidx.profileinstaller.k_2(data, holderData, 11))
            }
            // A missing holder is only reported; the loaded dispatch and the ready status below
            // still follow.
            if (loadFuture == null) {
                bannerEngine.sentry.reportEvent(
                    "trying to load Data and webview is not ready",
                    data.adResponse,
                    emptyMap()
                )
            }

            notifyRepository.dispatchAdLoaded(data.adResponse)

            metadataRepository.setAdStatusReady(
                data.placementId,
                data.requestId,
                PlacementType.BANNER
            )
        }
    }

    /**
     * Puts the placement's banner web view into its container, then loads the ad's markup into it
     * (storeBanner, queued after the container is made visible).
     */
    private fun showBanner(data: CacheableAdResponse) {
        // Without a banner entry no view is added, but the container is still handled and
        // storeBanner is still queued.
        bannerEngine.getBannerEntries()[data.placementId]?.let { bannerViewHandler.addBannerView(data.placementId, it.webView) }
        bannerViewHandler.handleAdapterBannerView(data.placementId)
        privonorExecutor.execute(Runnable { storeBanner(data) })
    }

    /**
     * Both of these checks return true unconditionally.
     */
    override fun isLoaded(): Boolean = true

    override fun isCacheEnabled(): Boolean = true


}

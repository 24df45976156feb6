package io.privonor.wave

import org.robolectric.RuntimeEnvironment
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import cards.collectemall.ui.MainActivity
import com.gallarel.android.ui.web.WheelWebViewFragment
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import java.net.URI
import java.nio.file.Files
import java.nio.file.Paths
import org.json.JSONObject
import org.robolectric.shadows.ShadowMediaPlayer
import server.AdServiceServer
import server.BackendServer
import io.privonor.wave.ui.license.LicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SdkScreensTest {

    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(previousHandler)

    @Test
    fun licencePageLoadsTheLicenceList() {
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        assertEquals(
            BuildConfig.LEGAL_BASE_URL + "/wave/sdkvendor-android-library-licenses.html",
            shadowOf(activity.activityLicenseBinding.webView).lastLoadedUrl,
        )
    }

    @Test
    fun infoSheetSystemInfoOpensLicencePage() {
        val activity = Robolectric.buildActivity(PrivonorBottomSheetActivity::class.java).setup().get()
        activity.bindBottomSheetViews()
        activity.bottomSheetBinding.systemInfoButton.performClick()
        assertEquals(LicenseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun declineInOptInChoicesStoresTheAnswer() {
        val activity = Robolectric.buildActivity(PrivonorBottomSheetActivity::class.java).setup().get()
        activity.bindBottomSheetViews()
        activity.bottomSheetBinding.aboutButton.performClick()
        ShadowLooper.idleMainLooper()
        PrivonorWaveSdk.eventQueue.optinChoicesLayoutBinding.declineButton.performClick()
        val prefs = PrivonorWaveSdk.sharedPrefs.prefs
        assertEquals(false, prefs.getBoolean("io.privonor.wave.USER_ANSWER_TO_DATA_PRIVACY", true))
        assertTrue(prefs.getBoolean("io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY", false))
    }

    @Test
    fun optOutLinkOfTheChoicesPageShowsTheMessageWhoseOkDeclines() {
        val activity = Robolectric.buildActivity(PrivonorBottomSheetActivity::class.java).setup().get()
        activity.bindBottomSheetViews()
        activity.bottomSheetBinding.aboutButton.performClick()
        ShadowLooper.idleMainLooper()
        val view = PrivonorWaveSdk.eventQueue
        // What the page's opt-out link calls.
        OptOutJsInterface(view).onClickOptOut()
        ShadowLooper.idleMainLooper()
        val binding = view.optinChoicesLayoutBinding
        assertEquals(android.view.View.GONE, binding.choiceWebview.visibility)
        assertEquals(android.view.View.VISIBLE, binding.optOutMessageTextView.visibility)
        binding.optOutActionOk.performClick()
        val prefs = PrivonorWaveSdk.sharedPrefs.prefs
        assertEquals(false, prefs.getBoolean("io.privonor.wave.USER_ANSWER_TO_DATA_PRIVACY", true))
        assertTrue(prefs.getBoolean("io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY", false))
    }

    @Test
    fun appStartStartsTheSdkWithAdapters() {
        // CollectEmAllApplication.createPlugins (AdPluginsImpl) ran when the app started.
        assertTrue(PrivonorWaveSdk.isInitialized)
        val registry = PrivonorWaveSdk.sessionInfo
        assertTrue(registry.adapterConfigs.containsKey(PrivonorAdaptersType.META) && registry.adapterConfigs.containsKey(PrivonorAdaptersType.VUNGLE))
        assertTrue(registry.isAdapterReady(PrivonorAdaptersType.META) && registry.isAdapterReady(PrivonorAdaptersType.VUNGLE))
    }

    /** A loaded VAST interstitial: the video player is in view (not hidden by the end card), a click opens the landing page, skip closes it and the page hears it. */
    @Test
    fun vastPlayerShowsItsVideoOpensTheLandingPageAndClosesBySkip() = withAdService { page ->
        page.send("prepareInterstitialAd?placement=it")
        page.await { PrivonorWaveSdk.adRepository.getCacheableAdResponse("vast_interstitial", PlacementType.VIDEO_INTERSTITIAL) != null }
        page.send("showInterstitialAd?placement=it")
        val player = page.open(VastPlayerActivity::class.java)
        val binding = player.binding
        assertEquals(View.VISIBLE, binding.videoPlayer.visibility)
        assertEquals(View.GONE, binding.adImageHolder.visibility)
        // The end card's holder already has the companion's downloaded image.
        assertTrue(binding.adImageHolder.drawable != null)
        assertEquals(View.VISIBLE, binding.mute.visibility)

        binding.videoPlayer.surfaceView.performClick()
        var landing: Intent? = null
        page.await { landing = shadowOf(player).nextStartedActivity; landing != null }
        assertEquals(Intent.ACTION_VIEW, landing!!.action)
        assertEquals("/landing", landing!!.data!!.path)

        binding.skipVideo.performClick()
        page.await { page.js.any { it.startsWith("javascript:onInterstitialAdDismiss") } }
        assertTrue(player.isFinishing)
    }

    /** A loaded MRAID rewarded ad: shown, closed by its close button, and the page gets the rewarded dismiss. */
    @Test
    fun mraidRewardedAdReachesThePagesRewardedAnswer() = withAdService { page ->
        page.send("showRewardedVideoAd?placement=rv")
        val ad = page.open(PrivonorMraidActivity::class.java)
        val web = ad.mraidEngine.webView!!
        // The WebView reports the preloaded creative as loaded.
        shadowOf(web).webViewClient.onPageFinished(web, BuildConfig.API_BASE_URL + "/mraid/creative")
        page.await { page.js.any { it.startsWith("javascript:onRewardedVideoAdLoadSuccess") } }
        assertEquals(View.GONE, ad.binding.webProgressLoading.visibility)

        ad.binding.close.performClick()
        page.await { page.js.any { it.startsWith("javascript:onRewardedVideoAdDismiss") } }
        assertTrue(ad.isFinishing)
        page.await { page.events.contains(TrackRequest.EventName.REWARD_DELIVERED) }
    }

    /** A banner layout made from an XML tag (as the inflater makes it) loads its placement's markup into its web view; a click in it opens the landing page from the host activity. */
    @Test
    fun bannerLayoutFromXmlLoadsItsMarkupAndAClickOpensTheLandingPage() = withAdService { page ->
        val layout = LayoutInflater.from(page.main)
            .createView(PrivonorBannerLayout::class.java.name, null, Robolectric.buildAttributeSet().build()) as PrivonorBannerLayout
        page.main.setContentView(layout)
        layout.setBannerPlacementId("privonor_banner")
        layout.setBannerSize(PrivonorBannerSize.MOBILE_LEADERBOARD)
        page.await { layout.childCount > 0 && shadowOf(layout.getChildAt(0) as WebView).lastLoadDataWithBaseURL != null }
        val web = layout.getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Stand-in banner"))

        // The link the banner's markup makes, as the WebView hands it over.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(page.ads.url() + "/landing?auction=a")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        var landing: Intent? = null
        page.await { landing = shadowOf(page.main).nextStartedActivity; landing != null }
        assertEquals(Intent.ACTION_VIEW, landing!!.action)
        assertEquals("/landing", landing!!.data!!.path)
        assertEquals(1, page.ads.calls("S2SWrapperService/Click").size)
        assertTrue(page.ads.calls("/frontend-error/sentry").none { it.message.toString().contains("RUN_OPTIONAL") })

        // The host activity's stop pauses the banner and its start resumes it.
        page.controller.pause().stop()
        page.await { TrackRequest.EventName.PAUSE in page.events }
        page.controller.start().resume()
        page.await { TrackRequest.EventName.RESUME in page.events }
    }

    /** The app with the backend and ad service stand-ins, its page, and the screens the SDK starts. */
    class Page(val controller: ActivityController<MainActivity>, val home: WheelWebViewFragment, val ads: AdServiceServer) {
        val main: MainActivity = controller.get()
        val js = mutableListOf<String>()
        val events get() = ads.calls("EventTrackerService/Notify").map { (it.message as TrackRequest).event_name }

        fun send(command: String) {
            shadowOf(home.webView).webViewClient.shouldOverrideUrlLoading(home.webView, "collectemall://$command")
            await { true }
        }

        fun await(condition: () -> Boolean) {
            for (i in 0 until 500) {
                ShadowLooper.idleMainLooper()
                shadowOf(home.webView).lastEvaluatedJavascript?.let { if (js.lastOrNull() != it) js.add(it) }
                if (condition()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out; page got $js")
        }

        /** Builds the screen the SDK started, from its intent. */
        fun <T : Activity> open(type: Class<T>): T {
            var started: Intent? = null
            await { started = shadowOf(main).nextStartedActivity; started != null }
            assertEquals(type.name, started!!.component!!.className)
            return Robolectric.buildActivity(type, started).setup().get().also { await { true } }
        }
    }

    private fun withAdService(test: (Page) -> Unit) {
        val data = Files.createTempDirectory("ad-service")
        for (name in listOf("vast.xml", "mraid.html", "clip.mp4", "endcard.png")) {
            Files.copy(Paths.get("stubs/data/ad-service", name), data.resolve(name))
        }
        Files.writeString(data.resolve("banner.html"), "<html><body>Stand-in banner</body></html>")
        Files.writeString(data.resolve("creatives.json"), """{
            "vast_interstitial": {"type": "VIDEO_INTERSTITIAL", "adm": "vast.xml", "price": "1"},
            "mraid_rewarded": {"type": "VIDEO_REWARDED", "adm": "mraid.html", "price": "1", "reward": {"amount": 5, "currency": "coins"}},
            "privonor_banner": {"type": "BANNER", "adm": "banner.html", "price": "1"}}""")
        val backend = BackendServer().start()
        val ads = AdServiceServer(data).start(URI.create(BuildConfig.API_BASE_URL).port)
        try {
            for ((placement, format, unit) in listOf(
                Triple("it", "interstitial_ad", "vast_interstitial"), Triple("rv", "rewarded_video_ad", "mraid_rewarded"))) {
                backend.adConfigs[placement + "/" + format] = JSONObject("""{"placement":"$placement","format":"$format",
                    "timeout_in_millis":20000,"ad_infos":[{"platform":"privonor","unit_id":"$unit","ecpm":3}]}""")
            }
            // The device has a browser, and takes the clip (it stays preparing: Robolectric's SurfaceView has no Surface).
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, -1) }
            val app = RuntimeEnvironment.getApplication()
            val browser = ComponentName("com.android.browser", "com.android.browser.Browser")
            shadowOf(app.packageManager).addActivityIfNotPresent(browser)
            shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
            })
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val home = controller.get().findFragment("home") as WheelWebViewFragment
            home.apiManager.putString("custom_server_api", backend.address())
            home.apiManager.switchServer("custom")
            test(Page(controller, home, ads))
        } finally {
            backend.stop()
            ads.stop()
        }
    }
}

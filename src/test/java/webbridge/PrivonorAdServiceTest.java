package webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.interstitial.AdQueue;
import cards.collectemall.ui.MainActivity;
import io.privonor.wave.AdCoordinator;
import io.privonor.wave.BuildConfig;
import io.privonor.wave.PrivonorWaveSdk;
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest;
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest;
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest;
import io.privonor.wave.ui.mraid.ui.PrivonorMraidActivity;
import io.privonor.wave.ui.vast.ui.VastPlayerActivity;
import server.AdServiceServer;
import server.BackendServer;

/**
 * The in-house SDK's ads through the page's ad commands on the running launcher: the backend's ad
 * configs name privonor, and the ad service stand-in (at the SDK's base URL, a free port the build
 * reserves) runs the auction and records what the SDK sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivonorAdServiceTest {
    private static final String CONFIG = "{\"placement\":\"%s\",\"format\":\"%s\",\"timeout_in_millis\":60000,"
            + "\"ad_infos\":[{\"platform\":\"privonor\",\"unit_id\":\"%s\",\"ecpm\":2}]}";

    /** A surface view whose holder has a valid surface, as on a device (Robolectric's has none). */
    @Implements(SurfaceView.class)
    public static class ShadowSurfaceViewWithSurface extends ShadowSurfaceView {
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface(new SurfaceTexture(0));

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    private final BackendServer backend = new BackendServer();
    private final AdServiceServer ads = new AdServiceServer();
    private MainActivity main;
    private WheelWebViewFragment home;

    @Before
    public void setUp() throws Exception {
        backend.start();
        ads.start(URI.create(BuildConfig.API_BASE_URL).getPort());
        config("it", "interstitial_ad", "privonor_interstitial");
        config("rw", "rewarded_video_ad", "privonor_rewarded");
        config("nb", "rewarded_video_ad", "no_such_placement");
        // The SDK outlives each test: a load that an earlier test left running never reports back
        // (its answer was queued on that test's main looper), and its flag would turn loads away.
        PrivonorWaveSdk.INSTANCE.getAdLoader().getInterstitialLoading().set(false);
        PrivonorWaveSdk.INSTANCE.getAdLoader().getRewardedLoading().set(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (WheelWebViewFragment) main.findFragment("home");
        home.apiManager.putString("custom_server_api", backend.address());
        home.apiManager.switchServer("custom");
    }

    @After
    public void tearDown() throws InterruptedException {
        // The app loads again after a failure or an impression: let those loads end (their results
        // come through the main looper) before the stand-ins stop.
        AdCoordinator loader = PrivonorWaveSdk.INSTANCE.getAdLoader();
        int[] quietChecks = {0};
        await(() -> {
            boolean loading = loader.getInterstitialLoading().get() || loader.getRewardedLoading().get();
            quietChecks[0] = loading ? 0 : quietChecks[0] + 1;
            return quietChecks[0] > 25;
        });
        backend.stop();
        ads.stop();
    }

    private void config(String placement, String format, String unitId) throws Exception {
        backend.adConfigs.put(placement + "/" + format, new JSONObject(String.format(CONFIG, placement, format, unitId)));
    }

    private void send(String command) {
        shadowOf(home.webView).getWebViewClient().shouldOverrideUrlLoading(home.webView, "collectemall://" + command);
        ShadowLooper.idleMainLooper();
    }

    private String lastScript() {
        return shadowOf(home.webView).getLastEvaluatedJavascript();
    }

    /** Waits for the SDK's threads and the stand-in, running the main looper's clock meanwhile. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 100);
    }

    private static void await(BooleanSupplier condition, long clockStepMillis) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(clockStepMillis, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private List<AdServiceServer.Call> awaitCalls(String pathEnd) throws InterruptedException {
        await(() -> !ads.calls(pathEnd).isEmpty());
        return ads.calls(pathEnd);
    }

    private Intent startedActivity() throws InterruptedException {
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private ActivityController<PrivonorMraidActivity> mraid;

    /** Prepares and shows the MRAID interstitial; the SDK's web view finishes the creative's page. */
    private String showMraidInterstitial() throws InterruptedException {
        send("prepareInterstitialAd?placement=it");
        await(() -> {
            AdQueue queue = (AdQueue) home.interstitialAdManager.loaderRegistry.queues.get("it");
            return queue != null && !queue.pending.isEmpty();
        });
        send("showInterstitialAd?placement=it");
        Intent intent = startedActivity();
        assertEquals(PrivonorMraidActivity.class.getName(), intent.getComponent().getClassName());
        mraid = Robolectric.buildActivity(PrivonorMraidActivity.class, intent).setup();
        WebView web = PrivonorWaveSdk.INSTANCE.getPlacementRepository().getWebView();
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        shadowOf(web).getWebViewClient().onPageFinished(web, BuildConfig.API_BASE_URL + "/mraid/mraid.html");
        return html;
    }

    @Test
    public void mraidInterstitialIsLoadedThroughTheAuctionAndShown() throws Exception {
        String html = showMraidInterstitial();

        RequestAdRequest request = (RequestAdRequest) awaitCalls("RequestAd").get(0).message;
        assertEquals("privonor_interstitial", request.getPlacement_config_id());
        assertEquals("collectemall-sdk-hash", request.getSdk().getHash());
        assertTrue(html, html.contains("mraid.js") && html.contains(ads.url() + "/landing?auction="));
        String auction = html.substring(html.indexOf("auction=") + 8, html.indexOf('"', html.indexOf("auction=")));
        NotifyRequest billing = (NotifyRequest) awaitCalls("BillingTrackerService/Notify").get(0).message;
        assertEquals(auction, billing.getTracking().getAuction().getId());
        assertEquals("1.20", billing.getBilling().getPrice().utf8());
        assertEquals(TrackRequest.EventName.START, ((TrackRequest) awaitCalls("EventTrackerService/Notify").get(0).message).getEvent_name());
        assertFalse(awaitCalls("S2SWrapperService/View").isEmpty());
        // Closing the ad screen sends no click that the user never made.
        mraid.pause().stop().destroy();
        for (int i = 0; i < 100 && ads.calls("S2SWrapperService/Click").isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ads.calls("S2SWrapperService/Click").isEmpty());
    }

    @Test
    @Config(shadows = ShadowSurfaceViewWithSurface.class)
    public void vastRewardedIsCachedPlayedToTheEndAndBilled() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        send("showRewardedVideoAd?placement=rw");
        Intent intent = startedActivity();
        assertEquals(VastPlayerActivity.class.getName(), intent.getComponent().getClassName());
        File media = new File(PrivonorWaveSdk.INSTANCE.getApplicationContext().getFilesDir(), "privonor/media/clip.mp4");
        assertTrue(media.isFile());
        assertEquals(1, ads.calls("/creatives/clip.mp4").size());

        Robolectric.buildActivity(VastPlayerActivity.class, intent).setup();
        // The 4 s clip plays a second at a time; the player's quartile timer samples each position.
        for (String tracker : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"}) {
            await(() -> !ads.calls("/track/" + tracker).isEmpty(), 0);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertFalse(awaitCalls("/creatives/endcard.png").isEmpty());
        NotifyRequest billing = (NotifyRequest) awaitCalls("BillingTrackerService/Notify").get(0).message;
        assertEquals("2.40", billing.getBilling().getPrice().utf8());
        assertTrue(lastScript(), lastScript().startsWith("javascript:onRewardedVideoAdLoadSuccess(\"rw\""));
    }

    @Test
    public void aFailedBillingNoticeIsStoredAndResentAtTheNextLoad() throws Exception {
        ads.billingFailures = 4;
        showMraidInterstitial();
        await(() -> ads.billingFailures == 0
                && PrivonorWaveSdk.INSTANCE.getSharedPrefs().getPrefs().contains("io.privonor.wave.BILLING_REQUEST"));
        assertTrue(ads.calls("BillingTrackerService/Notify").isEmpty());

        send("prepareInterstitialAd?placement=it");
        NotifyRequest resent = (NotifyRequest) awaitCalls("BillingTrackerService/Notify").get(0).message;
        assertEquals("1.20", resent.getBilling().getPrice().utf8());
        await(() -> !PrivonorWaveSdk.INSTANCE.getSharedPrefs().getPrefs().contains("io.privonor.wave.BILLING_REQUEST"));
    }

    @Test
    public void noBidIsAnsweredToThePage() throws Exception {
        send("showRewardedVideoAd?placement=nb");
        await(() -> lastScript().startsWith("javascript:onRewardedVideoAdLoadFailure("));
        assertEquals("no_such_placement",
                ((RequestAdRequest) awaitCalls("RequestAd").get(0).message).getPlacement_config_id());
        // The SDK's crash reporter sends the failed load to the stand-in too.
        await(() -> ads.calls("/frontend-error/sentry").stream().anyMatch(call -> call.message.toString().contains("UNKNOWN_LOAD_AD_ERROR")));
    }
}

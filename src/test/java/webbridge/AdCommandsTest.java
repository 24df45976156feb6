package webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import cards.collectemall.ui.MainActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.ads.interstitial.AdQueue;
import app.dialog.ViewIds;
import server.BackendServer;
import start.Start;

/**
 * The page's ad and offerwall commands on the running launcher, with the app's own set-up, against
 * the stand-in backend and the placements and keys of its data file.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCommandsTest {
    private final BackendServer server = new BackendServer();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private WheelWebViewFragment home;

    @Before
    public void setUp() throws Exception {
        server.start();
        Start.useLocalServer(RuntimeEnvironment.getApplication(), server.address());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = (WheelWebViewFragment) main.findFragment("home");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String command) {
        shadowOf(home.webView).getWebViewClient().shouldOverrideUrlLoading(home.webView, "collectemall://" + command);
        ShadowLooper.idleMainLooper();
    }

    private String script() {
        return String.valueOf(shadowOf(home.webView).getLastEvaluatedJavascript());
    }

    /** Lets the backend answer and the main looper's clock run (networks answer after delays) until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void rewardedWaterfallShowsTheSecondNetworkWhenTheFirstFails() throws Exception {
        send("showRewardedVideoAd?placement=home_rewarded&extra=r1");
        await(() -> script().startsWith("javascript:onRewardedVideoAdDismiss"));
        assertTrue(script(), script().matches("javascript:onRewardedVideoAdDismiss\\(\"home_rewarded\", \"[-0-9a-f]+\", \"r1\", true, \"unity\"\\)"));
    }

    @Test
    public void interstitialPreparedThenShown() throws Exception {
        send("prepareInterstitialAd?placement=home_interstitial");
        await(() -> home.interstitialAdManager.loaderRegistry.queues.get("home_interstitial") != null
                && !((AdQueue) home.interstitialAdManager.loaderRegistry.queues.get("home_interstitial")).pending.isEmpty());
        send("showInterstitialAd?placement=home_interstitial&extra=i1");
        await(() -> script().startsWith("javascript:onInterstitialAdDismiss"));
        assertTrue(script(), script().matches("javascript:onInterstitialAdDismiss\\(\"home_interstitial\", \"[-0-9a-f]+\", \"i1\"\\)"));
    }

    @Test
    public void bannerShownCheckedAndHidden() throws Exception {
        send("showBannerAd?placement=home_banner");
        await(() -> home.bannerAdContainer.getChildCount() > 0);
        assertEquals(1, home.bannerAdContainer.getChildCount());
        send("checkIsShowingBannerAd");
        assertEquals("javascript:onCheckIsShowingBannerAdResult(\"true\")", script());
        send("hideBannerAd");
        assertEquals(0, home.bannerAdContainer.getChildCount());
        send("checkIsShowingBannerAd");
        assertEquals("javascript:onCheckIsShowingBannerAdResult(\"false\")", script());
    }

    /** A banner with a poll interval is not polled while the page is paused, and is again once it resumes. */
    @Test
    public void bannerPollWaitsWhileThePageIsPaused() throws Exception {
        server.adConfigs.get("home_banner/banner_ad").put("data", new JSONObject().put("poll_interval_seconds", 1));
        send("showBannerAd?placement=home_banner");
        controller.pause();
        await(() -> home.bannerAdContainer.getChildCount() > 0);
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertFalse(home.state.loading);
        controller.resume();
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertTrue(home.state.loading);
    }

    @Test
    public void privonorOfferwallOpensOnceSignedIn() throws Exception {
        shadowOf(AccountManager.get(main)).addAccount(new Account("ann@mail.test", "com.google"));
        send("login?placement=home_top");
        DialogFragment login = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment");
        login.getDialog().findViewById(ViewIds.dialog_fragment_login_google_sign_in_button).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, request.intent).create().get();
        shadowOf(main).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        await(() -> home.adManager.offerWalls.find("privonor").isReady(main));
        shadowOf(main).clearNextStartedActivities();
        send("showOfferWall?platform=privonor");
        Intent offerwall = shadowOf(main).getNextStartedActivity();
        assertEquals("io.privonor.sdk.OFFERWALL", offerwall.getAction());
        assertEquals("privonor-app-key", offerwall.getStringExtra("app_key"));
    }
}

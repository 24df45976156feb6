package webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cards.collectemall.ui.MainActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.SessionPresenter;
import server.BackendServer;
import signin.SignInErrorHandler;
import signin.SignInManager;
import signup.ViewHelper;

/**
 * The page's ad and offerwall commands on the running launcher, with the app's own set-up, against
 * the stand-in backend and the placements and keys of its data file.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCommandsTest {
    private final BackendServer server = new BackendServer();
    private MainActivity main;
    private WheelWebViewFragment home;

    @Before
    public void setUp() throws Exception {
        server.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (WheelWebViewFragment) main.findFragment("home");
        home.apiManager.putString("custom_server_api", server.address());
        home.apiManager.switchServer("custom");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String command) {
        shadowOf(home.webView).getWebViewClient().shouldOverrideUrlLoading(home.webView, "collectemall://" + command);
        ShadowLooper.idleMainLooper();
    }

    /** The last script sent to the page, once one starting with the given call has come. */
    private String awaitScript(String call) throws InterruptedException {
        for (int i = 0; i < 250 && !String.valueOf(shadowOf(home.webView).getLastEvaluatedJavascript()).startsWith(call); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(home.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void placementWithoutConfigIsAnsweredToThePage() throws Exception {
        send("showRewardedVideoAd?placement=no_such_placement&extra=e1");
        String script = awaitScript("javascript:onRewardedVideoAdLoadFailure");
        assertTrue(script, script.startsWith("javascript:onRewardedVideoAdLoadFailure(\"no_such_placement\", \""));
        assertTrue(script, script.endsWith("\"e1\")"));
    }

    @Test
    public void privonorOfferwallOpensOnceSignedIn() throws Exception {
        SignInManager manager = home.signInManager;
        SessionPresenter presenter = (SessionPresenter) manager.session;
        presenter.helper.callback = new SignInErrorHandler(manager, main);
        manager.signInApi.execute(new ViewHelper.SignUpTask(presenter.helper, "id-token", "ann@mail.test", "Ann", null,
                "device-1", "02:00:00:00:00:00", "", "home", "+00:00", 1, false, null, null, null));
        for (int i = 0; i < 250 && !home.adManager.offerWalls.find("privonor").isReady(main); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        send("showOfferWall?platform=privonor");
        Intent offerwall = shadowOf(main).getNextStartedActivity();
        assertEquals("io.privonor.sdk.OFFERWALL", offerwall.getAction());
        assertEquals("privonor-app-key", offerwall.getStringExtra("app_key"));
    }
}

package app.ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cards.collectemall.ui.MainActivity;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import start.Start;

/** showRewardedVideoAd from the launcher's page, for a placement the backend has no config for. */
@RunWith(RobolectricTestRunner.class)
public class RewardedFromPageTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Start.useLocalServer(RuntimeEnvironment.getApplication(), server.address());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Sends the command to the home page and waits until the page has an answer. */
    private String answer(String command) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WheelWebViewFragment home = (WheelWebViewFragment) main.findFragment("home");
        String before = shadowOf(home.webView).getLastEvaluatedJavascript();
        assertTrue(shadowOf(home.webView).getWebViewClient()
                .shouldOverrideUrlLoading(home.webView, "collectemall://" + command));
        for (int i = 0; i < 100 && String.valueOf(before).equals(
                String.valueOf(shadowOf(home.webView).getLastEvaluatedJavascript())); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(home.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void placementWithNoConfigAnswersTheFailure() throws Exception {
        String script = answer("showRewardedVideoAd?placement=none&extra=x");
        assertTrue(script, script.startsWith("javascript:onRewardedVideoAdLoadFailure(\"none\", \""));
        assertTrue(script, script.endsWith("\"x\")"));
    }
}

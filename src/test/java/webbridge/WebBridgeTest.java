package webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import cards.collectemall.ui.MainActivity;

import com.gallarel.android.ui.share.ActionBean;
import com.gallarel.android.ui.share.ChannelShareDialogFragment;
import com.gallarel.android.ui.share.ImageShareDialogFragment;
import com.gallarel.android.ui.web.WheelWebViewActivity;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.events.Events;
import server.BackendServer;

/**
 * The page's URL commands, handed to the running web shell the way its WebView would, and what the
 * app answers. The backend is the local stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private static final String PAGE = "https://127.0.0.1:9/activity-list";
    private final BackendServer server = new BackendServer();
    private ActivityController<WheelWebViewActivity> controller;
    private WheelWebViewActivity activity;
    private WheelWebViewFragment fragment;

    @Before
    public void setUp() throws Exception {
        server.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WheelWebViewActivity.class).putExtra("url", PAGE);
        controller = Robolectric.buildActivity(WheelWebViewActivity.class, intent).setup();
        activity = controller.get();
        fragment = (WheelWebViewFragment) activity.getCurrentFragment();
        fragment.apiManager.putString("custom_server_api", server.address());
        fragment.apiManager.switchServer("custom");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static boolean send(WheelWebViewFragment target, String command) {
        boolean handled = shadowOf(target.webView).getWebViewClient()
                .shouldOverrideUrlLoading(target.webView, "collectemall://" + command);
        ShadowLooper.idleMainLooper();
        return handled;
    }

    private String lastScript() {
        return shadowOf(fragment.webView).getLastEvaluatedJavascript();
    }

    private List<BackendServer.Event> events(String name) throws InterruptedException {
        for (int i = 0; i < 100 && server.events(name).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return server.events(name);
    }

    @Test
    public void cookiesAndPageLifecycleCalls() {
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        assertTrue(cookies, cookies.contains("supportMethods=") && cookies.contains("os_version="));
        // A page of another site gets none of the account's cookies.
        fragment.loadUrl("https://partner.example/offers");
        assertNull(CookieManager.getInstance().getCookie("https://partner.example/offers"));
        controller.pause();
        assertEquals("javascript:onPause()", lastScript());
        controller.resume();
        assertEquals("javascript:onResume()", lastScript());
        activity.onBackPressed();
        assertEquals("javascript:onBackPressed()", lastScript());
        shadowOf(fragment.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertFalse(activity.isFinishing());
        shadowOf(fragment.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertTrue(activity.isFinishing());
    }

    /** A view made again (the fragment detached and attached) leaves one reload listener, not one per view. */
    @Test
    public void recreatedViewKeepsOneReloadListener() {
        int listeners = Events.bus.listeners.get("on_get_gaid_result").listeners.size();
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(listeners, Events.bus.listeners.get("on_get_gaid_result").listeners.size());
    }

    @Test
    public void dataAnswers() {
        fragment.commonPreferences.putString("gaid", "gaid-1");
        assertTrue(send(fragment, "fetchGAID"));
        assertEquals("javascript:onFetchGAIDResult(\"gaid-1\")", lastScript());
        assertTrue(send(fragment, "checkIsUsingVpn"));
        assertTrue(lastScript(), lastScript().startsWith("javascript:onCheckIsUsingVpnResult(false, "));
    }

    @Test
    public void integrityTokenRequestReachesThePlayStandIn() throws Exception {
        send(fragment, "requestGooglePlayIntegrityToken?request_hash=h-1");
        // No provider: the Play stand-in failed to prepare one (no Play Store), and is asked again.
        assertEquals("javascript:onRequestGooglePlayIntegrityTokenFailure(\"h-1\", \"Not ready to request token\")", lastScript());
        String sent = "";
        for (int i = 0; i < 100 && !sent.contains("Play Store app is not installed"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            sent = server.events("integrity_event").stream().map(e -> e.params.toString()).collect(java.util.stream.Collectors.joining());
        }
        assertTrue(sent, sent.contains("Play Store app is not installed"));
    }

    @Test
    public void navigation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WheelWebViewFragment home = (WheelWebViewFragment) main.findFragment("home");
        send(home, "addBadgeOnTab?tab=home&badge_text=3");
        assertEquals("3", main.tabBadges.get("home"));
        send(home, "selectTab?tab=home");
        assertFalse(home.isHidden());
        send(home, "startWebViewActivity?url=" + android.net.Uri.encode("http://127.0.0.1:9/next"));
        assertEquals("http://127.0.0.1:9/next", shadowOf(home.webView).getLastLoadedUrl());
        send(home, "openAppOrGooglePlay?package_name=com.example.other&url=" + android.net.Uri.encode("http://127.0.0.1:9/app"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:9/app", opened.getDataString());
        send(fragment, "closeWebViewActivity");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyToClipboard() {
        send(fragment, "copyToClipboard?text=hello");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void firebaseLogEventReachesTheEventsApi() throws Exception {
        String encoded = Base64.encodeToString("{\"level\":7}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        send(fragment, "firebaseLogEvent?event=level_up&payload=" + android.net.Uri.encode(encoded));
        String payload = events("level_up").get(0).params.get("payload");
        assertTrue(payload, payload.contains("\"level\":7"));
    }

    @Test
    public void pullToRefreshAndLoadingBar() {
        send(fragment, "setSwipeRefreshEnabled?enabled=false");
        assertFalse(fragment.swipeRefreshLayout.isEnabled());
        assertEquals(View.VISIBLE, fragment.progressBarCenter.getVisibility());
        send(fragment, "hideLoadingProgressBar");
        assertEquals(View.GONE, fragment.progressBarCenter.getVisibility());
    }

    @Test
    public void clickReportSendsShortTaps() throws Exception {
        send(fragment, "setClickReportEnabled?enabled=true&interval_in_millis=1000&session_id=s-1");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        long now = SystemClock.uptimeMillis();
        fragment.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        fragment.webView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 20f, 0));
        String payload = events("click_event").get(0).params.get("payload");
        assertTrue(payload, payload.contains("\"session_id\":\"s-1\""));
    }

    @Test
    public void logoutClearsTheSessionAndRestarts() {
        fragment.apiManager.putString("token", "token-1");
        send(fragment, "logout");
        assertTrue(android.text.TextUtils.isEmpty(fragment.apiManager.getToken()));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(0x14008000, restart.getFlags() & 0x14008000);
    }

    @Test
    public void shareSheetsTellThePageTheChannel() throws Exception {
        send(fragment, "shareTextViaDialog?dialog_title=Share&title=Title&message=Hi");
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(ChannelShareDialogFragment.TAG);
        assertEquals("Hi", sheet.getArguments().getString("message"));
        ((ChannelShareDialogFragment) sheet).shareToChannel(ActionBean.Channel.GENERAL);
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hi", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("javascript:onShareTextClick(\"general\")", lastScript());
        shareImage("/a.png", "e-1");
        shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("jp.naver.line.android", shared.getPackage());
        assertEquals("content", ((android.net.Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals("javascript:onShareImageClick(\"line\", \"e-1\")", lastScript());
        shareImage("/api/missing.png", "e-2");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("javascript:onShareImageClick(\"line\", \"e-1\")", lastScript());
        // With activities checked, no channel's app is installed: the user is told, the page is not.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        send(fragment, "shareTextViaDialog?dialog_title=Share&title=Title&message=Hi");
        ((ChannelShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ChannelShareDialogFragment.TAG))
                .shareToChannel(ActionBean.Channel.WHATSAPP);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(app.resources.StringResources.toast_app_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:onShareImageClick(\"line\", \"e-1\")", lastScript());
    }

    /** Opens the image sheet for an image on the backend, taps LINE and waits for the download's end. */
    private void shareImage(String path, String extra) throws Exception {
        send(fragment, "shareImageViaDialog?extra=" + extra + "&message=Hi&image_url=" + android.net.Uri.encode("http://" + server.address() + path));
        ImageShareDialogFragment sheet = (ImageShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageShareDialogFragment.TAG);
        sheet.shareToChannel(ActionBean.Channel.LINE);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 200 && sheet.isAdded() && sheet.getChildFragmentManager().findFragmentByTag(ui.DialogKeys.DIALOG_TAG) != null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void playAssetsSoundPlaysTheShippedSound() {
        List<MediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        send(fragment, "playAssetsSound?file_path=beep.wav");
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void commandWithoutItsParameterDoesNothing() {
        assertTrue(send(fragment, "startWebViewWithMenu?menu_title=Menu"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

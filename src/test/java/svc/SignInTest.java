package svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import androidx.fragment.app.DialogFragment;

import com.gallarel.android.ui.settings.UserSettingsActivity;
import com.gallarel.android.ui.web.WheelWebViewFragment;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ViewIds;
import cards.collectemall.ui.MainActivity;
import profile.SimpleAccountProfile;
import server.BackendServer;

/**
 * Job 6: the page's login command on the running launcher: the login dialog, Google sign-in, the
 * account on the backend, the profile sync after it and the page's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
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

    /** The login command, a tap on the dialog's button, and the sign-in screen's answer if it opened. */
    private void login(int button) {
        send("login?placement=home_top");
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment");
        dialog.getDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        if (request != null) {
            SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, request.intent).create().get();
            shadowOf(main).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
    }

    /** Waits for the page's answer, which comes after the backend's. */
    private String answer(String prefix) throws InterruptedException {
        for (int i = 0; i < 250 && !shadowOf(home.webView).getLastEvaluatedJavascript().startsWith(prefix); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(home.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void loginCommandSignsInOnTheBackendAndSyncsTheProfile() throws Exception {
        send("startDebugSettingActivity");
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ann@mail.test", "com.google"));
        main.settings.putString("fcm_token", "fcm-7");
        BackendServer.Account known = new BackendServer.Account(7L, "ann@mail.test", "ann");
        known.profile.put("country_code", "BR");
        server.accounts.put(known.id, known);

        login(ViewIds.dialog_fragment_login_google_sign_in_button);

        String success = answer("javascript:onLoginSuccess");
        assertEquals("javascript:onLoginSuccess(\"home_top\", 7, \"" + main.apiManager.getToken() + "\")", success);
        SimpleAccountProfile profile = new SimpleAccountProfile("7", "ann");
        for (int i = 0; i < 250 && !profile.equals(main.viewModel.profile.getValue()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(profile, main.viewModel.profile.getValue());
        assertEquals("BR", main.settings.getCountryCode());
        assertEquals("fcm-7", known.fcmToken);
        send("startDebugSettingActivity");
        assertEquals(UserSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noGoogleAccountOrCloseCancelsAndABackendErrorFails() throws Exception {
        login(ViewIds.dialog_fragment_login_google_sign_in_button);
        assertEquals("javascript:onLoginCancel(\"home_top\")", shadowOf(home.webView).getLastEvaluatedJavascript());

        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ann@mail.test", "com.google"));
        home.apiManager.putString("custom_server_api", server.address() + "/down");
        home.apiManager.switchServer("custom");
        login(ViewIds.dialog_fragment_login_google_sign_in_button);
        String failure = answer("javascript:onLoginFailure");
        assertTrue(failure, failure.startsWith("javascript:onLoginFailure(\"home_top\", \""));
        assertEquals(failure, "javascript:onLoginFailure(\"home_top\", \"" + ShadowToast.getTextOfLatestToast() + "\")");

        login(ViewIds.dialog_fragment_login_close_button);
        assertEquals("javascript:onLoginCancel(\"home_top\")", shadowOf(home.webView).getLastEvaluatedJavascript());
        assertFalse(main.dataStore.isLoggedIn());
    }
}

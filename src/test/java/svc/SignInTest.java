/*
 * Drives Google sign-in end to end under Robolectric. It registers a Google account, runs the
 * sign-in hub activity to get a GoogleSignInAccount, and passes that account's id token, email and
 * name to a sign-up task that runs against the local backend from SvcTestSupport. The manager,
 * session presenter, analytics, ad manager and error handler are wired by hand and share one
 * TimestampStore, CommonPreferences and executor. A listener and an Events subscription record
 * what the flow reports. The assertions then check the stored id, the FCM token on the backend
 * account, the synced country, the single profile event, the progress entry, and sign-in followed
 * by sign-out.
 */
package svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import di.AppComponentHolder;
import navigation.NavigationConfigValue;
import offerwall.preferences.OfferwallPreferences;
import app.api.TaskExecutor;
import app.dialog.SessionPresenter;
import app.events.AdImpressionTracker;
import app.events.Events;
import preferences.store.CommonPreferences;
import server.BackendServer;
import signin.SignInErrorHandler;
import signup.ViewHelper;
import signin.SignInManager;
import tracking.AnalyticsManager;

/** Job 6: Google sign-in, then the account made on the backend and the profile sync after it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private SvcTestSupport svc;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own support object, and with it its own running backend.
        svc = new SvcTestSupport();
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp.
        svc.server.stop();
    }

    @Test
    public void googleAccountIsCreatedOnTheBackendAndItsProfileSynced() throws Exception {
        // Adds a Google-type account to the shadow AccountManager before the sign-in screen is
        // built; it has the same email as the backend account seeded further down.
        shadowOf(AccountManager.get(svc.context)).addAccount(new Account("ann@mail.test", "com.google"));
        // The options ask for an email and an id token for client-id, which is the server client
        // id SvcTestSupport puts in the app config; the id token is passed to the sign-up task
        // below.
        Intent signIn = GoogleSignIn.getClient(svc.context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken("client-id").build()).getSignInIntent();
        // Only create() is run; the result intent the screen sets is then read from its shadow.
        // getResult() throws if the sign-in task failed.
        SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, signIn).create().get();
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(shadowOf(screen).getResultIntent()).getResult();

        // Installed in the shared component holder before any sign-in object is built.
        AppComponentHolder.getInstance().component = new NavigationConfigValue(0, 0, "http://127.0.0.1/terms",
                "http://127.0.0.1/privacy", "collectemall", 0, "CollectEmAll", "CollectEmAll", "signup-token");
        // Built on the direct executor service from SvcTestSupport rather than a thread pool.
        TaskExecutor executor = new TaskExecutor(svc.directExecutor().executor, svc.apiClient);
        CommonPreferences prefs = new CommonPreferences(svc.context);
        // The test later expects the backend account to carry this same value, fcm-7.
        prefs.putString("fcm_token", "fcm-7");
        AdImpressionTracker tracker = new AdImpressionTracker(svc.context, svc.timestampStore, svc.directExecutor());
        // All collaborators share one TimestampStore, executor and preferences object, so the
        // sign-up's writes are what the later assertions and isSignedIn read.
        SignInManager manager = new SignInManager(svc.context, svc.timestampStore, executor,
                new AnalyticsManager(svc.context, svc.apiManager, svc.timestampStore, svc.apiClient, executor, prefs, true),
                prefs, tracker, new AdManager(svc.timestampStore, executor, new OfferwallPreferences(svc.context), tracker, true));
        manager.session = new SessionPresenter(svc.context, svc.timestampStore, executor, prefs);
        List<String> progress = new ArrayList<>();
        // Each callback is recorded as a string: "id:token" for progress, "error:message" for a
        // result, and "cancel". The test expects exactly one progress entry and nothing else.
        manager.listener = new SignInManager.SignInFlowListener() {
            @Override
            public void onProgress(long id, @NonNull String token) {
                progress.add(id + ":" + token);
            }

            @Override
            public void onResult(@Nullable String message) {
                progress.add("error:" + message);
            }

            @Override
            public void onCancel() {
                progress.add("cancel");
            }
        };
        List<String> bus = new ArrayList<>();
        // The test expects exactly one event of this type.
        Events.subscribe("on_get_account_profile_result", (type, bundle) -> bus.add(type));
        // setup() takes the host activity through create, start and resume before the error
        // handler is given it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Seeds the backend with account 7 for the same email and country BR, so the assertions
        // can check that both values reach the app.
        BackendServer.Account known = new BackendServer.Account(7L, "ann@mail.test", "ann");
        known.profile.put("country_code", "BR");
        svc.server.accounts.put(known.id, known);

        SessionPresenter presenter = (SessionPresenter) manager.session;
        presenter.helper.callback = new SignInErrorHandler(manager, activity);
        // Uses the token, email and display name from the Google account, along with the GAID and
        // attribution values stored in prefs.
        executor.execute(new ViewHelper.SignUpTask(presenter.helper, account.getIdToken(), account.getEmail(),
                account.getDisplayName(), null, "device-1", "02:00:00:00:00:00", prefs.getGaid(), "home",
                "+00:00", 1, false, null, prefs.getAdjustAttribution(), prefs.getAfConversion()));
        // Runs whatever the flow posted to the main looper, so callbacks and events have fired
        // before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(7L, svc.timestampStore.getTimestamp());
        assertEquals("fcm-7", known.fcmToken);
        assertEquals("BR", prefs.getCountryCode());
        assertEquals(List.of("on_get_account_profile_result"), bus);
        // The single progress entry pairs id 7 with the token ApiManager holds after sign-up.
        assertEquals(List.of("7:" + svc.apiManager.getToken()), progress);
        assertTrue(manager.isSignedIn());
        // After signOut the manager must report that it is signed out.
        manager.signOut();
        assertFalse(manager.isSignedIn());
    }
}

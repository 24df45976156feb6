/*
 * Runs the backend API requests against the test's BackendServer. The first test creates an
 * account from a Google id token and fills the profile through several write requests. It then
 * expires the token and reads the profile through an ApiAsyncTask, which must refresh the token
 * and retry. The second test shows that a token the server never issued fails after one refresh
 * and is left stored. The third fetches offerwall keys and ad configs, including the error for a
 * missing config. Tasks run synchronously: doInBackground is called on the test thread and its
 * result is passed straight to onPostExecute.
 */
package svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import androidx.annotation.NonNull;

import com.gallarel.android.api.BuzzBreakException;
import com.gallarel.android.models.AccountProfile;
import com.gallarel.android.models.CreateAccountResult;
import com.gallarel.android.models.OfferWallInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.api.AccountProfileRequest;
import app.api.AccountProfileUpdateRequest;
import app.api.ApiAsyncTask;
import app.api.ClearDataRequest;
import app.api.CountryCodeRequest;
import app.api.CreateGoogleAccountRequest;
import app.api.EventLogRequest;
import app.api.FcmTokenRequest;
import app.api.OfferwallInfoRequest;
import server.BackendServer;

/** Job 7: the backend API client against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private SvcTestSupport svc;

    @Before
    public void setUp() throws Exception {
        svc = new SvcTestSupport();
    }

    @After
    public void tearDown() {
        svc.server.stop();
    }

    @Test
    public void accountProfileCallsRefreshTheExpiredTokenAndRetry() throws Exception {
        CreateAccountResult account = (CreateAccountResult) new CreateGoogleAccountRequest(svc.apiClient, "id-token",
                "ann@mail.test", "Ann", "", "device", "model", "02:00:00:00:00:00", "gaid", "", "+01:00", 5, false, "",
                "", "").execute();
        String firstToken = svc.apiManager.getToken();
        // Creating the account stores the returned token in the API manager, and the later
        // requests send it from there.
        assertEquals(account.getToken(), firstToken);
        svc.timestampStore.prefs.putLong("account_id", account.getId());
        new AccountProfileUpdateRequest(svc.apiClient, Collections.singletonMap("gender", "female")).execute();
        new CountryCodeRequest(svc.apiClient, "DE").execute();
        new FcmTokenRequest(svc.apiClient, "fcm-1").execute();
        new EventLogRequest(svc.apiClient, "install_referrer", Collections.singletonMap("install_referrer", "utm")).execute();

        // Expiring the token on the server makes the next call fail as expired, which is what
        // drives the refresh and retry inside the task.
        svc.server.expireToken(firstToken);
        final AccountProfile[] profile = new AccountProfile[1];
        ApiAsyncTask<AccountProfile> task = new ApiAsyncTask<AccountProfile>(svc.context) {
            @Override
            public AccountProfile executeRequest() throws BuzzBreakException {
                return (AccountProfile) new AccountProfileRequest(apiClient).execute();
            }

            @Override
            public void onError(@NonNull BuzzBreakException error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess(@NonNull AccountProfile result) {
                profile[0] = result;
            }
        };
        // Running both halves of the task on the test thread means profile[0] is set, or an
        // AssertionError thrown, before the asserts below.
        task.onPostExecute(task.doInBackground(svc.apiClient));

        // Country and gender come from the earlier write requests, which shows that the retried
        // read reached the same account; the token assert then shows the refresh replaced the
        // expired token.
        assertEquals("DE", profile[0].getCountryCode());
        assertEquals("female", profile[0].getGender());
        assertNotEquals(firstToken, svc.apiManager.getToken());
        BackendServer.Account stored = svc.server.accounts.get(account.getId());
        assertEquals("fcm-1", stored.fcmToken);
        assertEquals(account.getId(), svc.server.events("install_referrer").get(0).accountId);
        // The event's parameter map is stored on the server as one JSON string under payload.
        assertEquals("{\"install_referrer\":\"utm\"}", svc.server.events("install_referrer").get(0).params.get("payload"));

        new ClearDataRequest(svc.apiClient).execute();
        // The same stored account object is read again after the clear, and its country code is
        // gone.
        assertNull(stored.profile.get("country_code"));
    }

    @Test
    public void aTokenTheServerNeverIssuedFailsAfterOneRefresh() {
        // The server cannot refresh a token it never issued, so the task must end in onError after
        // a single refresh attempt.
        svc.apiManager.putString("token", "forged");
        final BuzzBreakException[] failure = new BuzzBreakException[1];
        ApiAsyncTask<Object> task = new ApiAsyncTask<Object>(svc.context) {
            @Override
            public Object executeRequest() throws BuzzBreakException {
                return new ClearDataRequest(apiClient).execute();
            }

            @Override
            public void onError(@NonNull BuzzBreakException error) {
                failure[0] = error;
            }

            @Override
            public void onSuccess(@NonNull Object result) {
                throw new AssertionError("succeeded with a forged token");
            }
        };
        task.onPostExecute(task.doInBackground(svc.apiClient));
        assertEquals("token expired", failure[0].getMessage());
        // The failed refresh leaves the stored token as it was.
        assertEquals("forged", svc.apiManager.getToken());
    }

    @Test
    public void adConfigAndOfferwallKeysComeFromTheServer() throws Exception {
        svc.server.offerwallKeys.put("adfly", "key-1");
        OfferWallInfo info = (OfferWallInfo) new OfferwallInfoRequest(svc.apiClient).execute();
        assertEquals("adfly", info.getOfferWallKeys().get(0).getPlatform());
        assertEquals("key-1", info.getOfferWallKeys().get(0).getKey());
        // Ad configs are keyed by placement and format joined with a slash, and fetchAdConfig
        // returns the stored JSON as a string.
        svc.server.adConfigs.put("home/rewarded", new JSONObject().put("placement", "home"));
        assertEquals("{\"placement\":\"home\"}", svc.apiClient.fetchAdConfig("home", "rewarded"));
        try {
            // No config exists under home/banner, so the call must throw with the server's
            // message.
            svc.apiClient.fetchAdConfig("home", "banner");
            fail();
        } catch (BuzzBreakException e) {
            assertEquals("no ad config", e.getMessage());
        }
    }
}

package cards.collectemall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.preference.Preference;

import com.adjust.sdk.ActivityState;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.Util;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.gallarel.android.ui.settings.UserSettingsActivity;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.AppComponents;
import cards.collectemall.ui.MainActivity;
import server.BackendServer;
import settings.ui.SettingsFragment;
import start.Start;
import ui.BaseApplication;

/** What the app's start sets going: Adjust, the ad networks, Glide's module, the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer server = new BackendServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Start.useLocalServer(app, server.address());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private ActivityState adjustState() {
        return Util.readObject(app, "AdjustIoActivityState", "Activity state", ActivityState.class);
    }

    @Test
    public void startSetsUpAdjustTheAdNetworksAndGlide() throws Exception {
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.adjust_app_token),
                AppComponents.getInstance().getAdjustConfig().getAppToken());
        // Adjust begins its first session once the launcher is in front: the state it saves counts one.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> String.valueOf(adjustState()).contains(" sc:1 "));
        assertTrue(String.valueOf(adjustState()), String.valueOf(adjustState()).contains(" sc:1 "));
        assertTrue(UnityAds.isInitialized());
        waitFor(PAGSdk::isInitSuccess);
        assertTrue(PAGSdk.isInitSuccess());
        assertEquals(1, app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl");
    }

    /** An organic install's attribution leaves the tracker token, campaign and cost fields unset. */
    @Test
    public void attributionWithUnsetFieldsIsTaken() {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.trackerName = "Organic";
        attribution.network = "Organic";
        AppComponents.getInstance().getAdjustConfig().getOnAttributionChangedListener().onAttributionChanged(attribution);
    }

    @Test
    public void installReferrerReachesTheBackend() throws Exception {
        ((CollectEmAllApplication) app).initComponents();
        waitFor(() -> !server.events("install_referrer").isEmpty());
        assertEquals("{\"install_referrer\":\"utm_source=google-play&utm_medium=organic\"}",
                server.events("install_referrer").get(0).params.get("payload"));
        waitFor(() -> ((BaseApplication) app).sessionStore.getStringOrNull("install_referrer") != null);
        assertEquals("utm_source=google-play&utm_medium=organic",
                ((BaseApplication) app).sessionStore.getStringOrNull("install_referrer"));
    }

    @Test
    public void adminCountryBecomesTheAccountsCountry() throws Exception {
        server.accounts.put(7L, new BackendServer.Account(7, "a@example.com", "A"));
        server.tokens.put("token-7", 7L);
        ((BaseApplication) app).eventComponent.getStore().putString("token", "token-7");
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        SettingsFragment fragment =
                (SettingsFragment) settings.getSupportFragmentManager().getFragments().get(0);
        Preference country = fragment.findPreference("admin_country");
        assertTrue(country.callChangeListener("TH"));
        waitFor(() -> "TH".equals(server.accounts.get(7L).profile.get("country_code")));
        assertEquals("TH", server.accounts.get(7L).profile.get("country_code"));
    }
}

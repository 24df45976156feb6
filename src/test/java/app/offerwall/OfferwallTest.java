package app.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gallarel.android.models.OfferWallInfo;
import com.gallarel.android.offerwall_adapter.adfly.ui.AdFlyWebViewActivity;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import admanager.AdResultHandler;
import app.ads.AdManager;
import offerwall.preferences.OfferwallPreferences;
import preferences.store.TimestampStore;

/** The server's offerwall keys reach the matching offerwall (Privonor); AdFly opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfferwallTest {
    @Test
    public void keysOpenPrivonorForTheAccountAndAdflyOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        TimestampStore account = new TimestampStore(app);
        account.prefs.putLong("account_id", 42L);
        AdManager manager = new AdManager(account, null, new OfferwallPreferences(app), null, false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OfferWall privonor = manager.offerWalls.find("privonor");

        new AdResultHandler(manager, activity).onResult(OfferWallInfo.fromJson(new JSONObject(
                "{\"offerwall_keys\":[{\"platform\":\"privonor\",\"key\":\"app-key\"}]}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(privonor.isReady(activity));

        manager.offerWalls.find("adfly").openUrl(activity, "http://127.0.0.1/offers");
        Intent adfly = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdFlyWebViewActivity.class.getName(), adfly.getComponent().getClassName());
        assertEquals("http://127.0.0.1/offers", adfly.getStringExtra("url"));
    }
}

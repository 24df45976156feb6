/*
 * Checks that an offerwall key parsed from server JSON initialises the offerwall, and that opening
 * it starts an activity carrying the signed-in account id and that key. MMKV is initialised before
 * the account store is created. The account id is written before openOfferWall runs, and the main
 * looper is idled so work posted during initialisation finishes before isReady is asked.
 */
package offerwall.privonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gallarel.android.models.OfferWallInfo;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.store.TimestampStore;

/** The server's key starts the Privonor offerwall for the signed-in account, which then opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivonorOfferwallTest {
    @Test
    public void serverKeyInitialisesTheOfferwallForTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        TimestampStore account = new TimestampStore(app);
        PrivonorOfferwall offerwall = new PrivonorOfferwall(account, null, false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OfferWallInfo info = OfferWallInfo.fromJson(new JSONObject(
                "{\"offerwall_keys\":[{\"platform\":\"privonor\",\"key\":\"app-key\"}]}"));

        // Stored as a long, the id arrives in the started intent as the string "42".
        account.prefs.putLong("account_id", 42L);
        offerwall.openOfferWall(activity, info.getOfferWallKeys().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offerwall.isReady(activity));
        // An empty URL is passed; only the extras on the started intent are checked.
        offerwall.openUrl(activity, "");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("42", started.getStringExtra("user_id"));
        assertEquals("app-key", started.getStringExtra("app_key"));
    }
}

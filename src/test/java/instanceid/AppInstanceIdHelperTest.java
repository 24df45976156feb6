/*
 * Checks that the helper takes its project id from the Firebase application id and yields an
 * instance id only after a public key is stored in its preferences. A named FirebaseApp is
 * initialised with a known application id, and the instance id is read once before and once after
 * a freshly generated RSA public key is written, URL-safe Base64 encoded.
 */
package instanceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import java.security.KeyPairGenerator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInstanceIdHelperTest {
    @Test
    public void projectIdComesFromTheAppIdAndInstanceIdFromTheStoredKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseApp app = FirebaseApp.initializeApp(context,
            new FirebaseOptions.Builder().setApplicationId("1:123:android:abc").setApiKey("k").build(), "iid");
        AppInstanceIdHelper helper = new AppInstanceIdHelper(app);
        // The application id "1:123:android:abc" gives "123", the part between the first two
        // colons.
        assertEquals("123", helper.projectId);
        assertNull(helper.getInstanceId());

        byte[] key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded();
        helper.prefs.edit().putString("|S||P|", Base64.encodeToString(key, Base64.URL_SAFE)).commit();
        String id = helper.getInstanceId();
        // The key differs on each run, so only the length of 11 and a first character from c to f
        // are checked.
        assertEquals(11, id.length());
        assertTrue("cdef".indexOf(id.charAt(0)) >= 0);
    }
}

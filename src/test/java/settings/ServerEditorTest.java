package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.preference.ListPreference;

import com.gallarel.android.ui.settings.ServerEditorDialogFragment;
import com.gallarel.android.ui.settings.UserSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources.AppIds;
import server.BackendServer;
import settings.ui.SettingsFragment;

/** The settings' server editor, then the app's next backend call, in the same process. */
@RunWith(RobolectricTestRunner.class)
public class ServerEditorTest {
    private final BackendServer server = new BackendServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theEditedAddressServesTheNextCall() throws Exception {
        server.start();
        BackendServer.Account account = new BackendServer.Account(1L, "a@example.com", "A");
        account.profile.put("nickname", "a");
        server.accounts.put(1L, account);
        server.tokens.put("token-1", 1L);
        UserSettingsActivity activity = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(AppIds.fragment_container);
        settings.apiManager.putString("token", "token-1");
        ListPreference list = settings.findPreference("admin_server");
        assertEquals("custom", list.getValue());
        list.callChangeListener("custom");
        ShadowLooper.idleMainLooper();
        ServerEditorDialogFragment editor = (ServerEditorDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("ServerEditorDialogFragment");
        editor.input.setText(server.address());
        editor.onApplyClick();
        // The relaunch keeps this process: the clear-data call after the editor reaches the new address.
        for (int i = 0; i < 200 && !account.profile.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(account.profile.isEmpty());
        assertEquals("http://" + server.address(), settings.apiManager.apiUrl);
    }
}

package cards.collectemall;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.adjust.sdk.Adjust;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric, which is its host here. Before the real app starts, the host gives
 * the device an ANDROID_ID (a device always has one, Robolectric has none; the ad SDK reads it at
 * start), sets the app's own server setting (the server editor's "custom" choice, kept in the
 * "api_manager" store) to this machine, so no run calls the example hosts, and creates the
 * manifest's content providers (FirebaseInitProvider among them), as Android does before
 * Application.onCreate and Robolectric does not, and grants the permissions the manifest requests,
 * as a device grants these normal ones at install (Adjust starts only with INTERNET). Adjust's
 * instance is static and outlives an app here: the one of the start before is torn down, as a new
 * process would have none, and Adjust starts offline (its sessions are queued, not sent), so no run
 * calls Adjust's servers. FileProvider's static cache of its paths is emptied first, as a new
 * process has it, since each test's storage is a new folder. Its media player plays what a device's
 * plays (the app's asset sounds); Robolectric's takes only sources it is given a length for.
 */
public class TestCollectEmAllApplication extends CollectEmAllApplication {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        getSharedPreferences("mmkv_api_manager", MODE_PRIVATE).edit()
                .putString("server", "custom").putString("custom_server_api", "127.0.0.1:8087").commit();
        Adjust.getDefaultInstance().teardown();
        Adjust.switchToOfflineMode();
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            shadowOf(this).grantPermissions(getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

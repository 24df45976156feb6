package cards.collectemall;

import android.provider.Settings;

/**
 * The app under Robolectric, which is its host here. Before the real app starts, the host gives
 * the device an ANDROID_ID (a device always has one, Robolectric has none; the ad SDK reads it at
 * start) and sets the app's own server setting (the server editor's "custom" choice, kept in the
 * "api_manager" store) to this machine, so no run calls the example hosts.
 */
public class TestCollectEmAllApplication extends CollectEmAllApplication {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        getSharedPreferences("mmkv_api_manager", MODE_PRIVATE).edit()
                .putString("server", "custom").putString("custom_server_api", "127.0.0.1:8087").commit();
        super.onCreate();
    }
}

package cards.collectemall;

import android.provider.Settings;

/**
 * The app under Robolectric, which is its host here: a device always has an ANDROID_ID, Robolectric
 * has none, so the host gives one before the app starts (the ad SDK reads it at start).
 */
public class TestCollectEmAllApplication extends CollectEmAllApplication {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        super.onCreate();
    }
}

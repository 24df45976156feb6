package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.ads.banner.BannerQueue;
import app.ads.banner.QueueLoadCallback;
import app.ads.cache.CachedAd;
import app.ads.config.AdLoaderConfig;
import app.api.ExecutorHolder;
import app.events.AdImpressionTracker;
import preferences.store.TimestampStore;
import ui.BaseApplication;
import unityads.AdResult;

/**
 * Rewarded and banner waterfalls on the app as it starts: a not-adapted network fails, the next one
 * (Unity) wins at index 1.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterfallEngineTest {
    @Test
    public void laterNetworkWinsOnceTheEarlierOneFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdImpressionTracker tracker = new AdImpressionTracker(app, new TimestampStore(app),
                new ExecutorHolder(Executors.newSingleThreadExecutor(r -> new Thread()), null));
        AdLoaderConfig config = ((BaseApplication) app).componentHolder.adLoaderConfigProvider.get();
        Handler main = new Handler(Looper.getMainLooper());
        AdConfig ads = AdConfig.fromJson(new JSONObject("{\"placement\":\"p\",\"format\":\"f\",\"timeout_in_millis\":5000,"
                + "\"ad_infos\":[{\"platform\":\"admob\",\"unit_id\":\"a1\"},{\"platform\":\"unity\",\"unit_id\":\"u1\"}]}"));

        AdCacheBucket bucket = new AdCacheBucket(tracker, config, main, new WeakHashMap<>());
        bucket.loader.loadAds(activity, new AdSession("s1", ads, ""), new LoadListener(bucket));
        BannerQueue queue = new BannerQueue(tracker, config, main, new WeakHashMap<>());
        queue.loader.loadAds(activity, new AdSession("s2", ads, ""), new QueueLoadCallback(queue));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertEquals(1, bucket.ads.size());
        assertTrue(bucket.ads.get(0) instanceof AdResult);
        assertEquals(1, bucket.ads.get(0).getStatus());
        assertEquals(1, queue.readyAds.size());
        CachedAd banner = (CachedAd) queue.readyAds.get(0);
        assertEquals("u1", banner.getAdInfo().getUnitId());
        assertEquals(1, banner.getIndex());
    }
}

package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.gallarel.android.models.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import ads.loader.RewardedVideoLoader;
import app.adbase.AdController;
import app.adconfig.AdConfigStore;
import app.ads.banner.BannerController;
import app.ads.cache.CachedAd;
import app.ads.config.AdLoaderConfig;
import app.ads.interstitial.AdQueue;
import app.ads.interstitial.InterstitialAdManager;
import app.api.ExecutorHolder;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import app.unityads.UnityAdAdapter;
import preferences.store.TimestampStore;
import ui.BaseApplication;
import unityads.AdResult;

/**
 * The waterfalls over a stored config, with the ad plug-ins the app set up at its start: a not-adapted
 * network fails, the next one (Unity) wins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {
    private static final String CONFIG = "{\"placement\":\"%s\",\"format\":\"%s\",\"timeout_in_millis\":5000,"
            + "\"ad_infos\":[{\"platform\":\"admob\",\"unit_id\":\"a1\",\"ecpm\":3},"
            + "{\"platform\":\"unity\",\"unit_id\":\"u1\",\"ecpm\":2}]}";

    /** Keeps the analytics tasks instead of sending them. */
    static final class HeldTasks extends AbstractExecutorService {
        final List<Runnable> tasks = new ArrayList<>();
        public void execute(Runnable r) { tasks.add(r); }
        public void shutdown() { }
        public List<Runnable> shutdownNow() { return tasks; }
        public boolean isShutdown() { return false; }
        public boolean isTerminated() { return false; }
        public boolean awaitTermination(long t, TimeUnit u) { return true; }
    }

    private Activity activity;
    private AdConfigStore store;
    private AdImpressionTracker tracker;
    private TaskExecutor executor;
    private AdLoaderConfig loaderConfig;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        store = new AdConfigStore(app);
        HeldTasks held = new HeldTasks();
        tracker = new AdImpressionTracker(app, new TimestampStore(app), new ExecutorHolder(held, null));
        executor = new TaskExecutor(held, null);
        loaderConfig = ((BaseApplication) app).componentHolder.adLoaderConfigProvider.get();
    }

    private AdConfig stored(String placement, String format) {
        store.setAdConfig(placement, String.format(CONFIG, placement, format));
        return store.getAdConfig(placement);
    }

    @Test
    public void rewardedPreloadTakesTheFirstNetworkThatLoads() {
        RewardedVideoLoader loader = new RewardedVideoLoader(executor, store, tracker, loaderConfig);
        loader.preloadAd(activity, "rw", stored("rw", "rewarded_video_ad"));
        shadowOf(Looper.getMainLooper()).idle();

        AdController ad = loader.loaderPool.pollReadyAd("rw");
        assertTrue(ad instanceof AdResult);
        assertEquals("u1", ad.getInfo().getUnitId());
        assertEquals(1, ad.getStatus());
        assertNull(loader.loaderPool.pollReadyAd("rw"));
    }

    @Test
    public void interstitialAndBannerPreloadFillTheirQueues() {
        InterstitialAdManager interstitials = new InterstitialAdManager(executor, store, tracker, loaderConfig);
        interstitials.loadInterstitial(activity, "it", stored("it", "interstitial_ad"));
        BannerController banners = new BannerController(executor, store, tracker, loaderConfig);
        banners.preload(activity, "bn", stored("bn", "banner_ad"));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        AdQueue queue = (AdQueue) interstitials.loaderRegistry.queues.get("it");
        assertEquals(1, queue.pending.size());
        assertEquals(1, ((UnityAdAdapter) queue.pending.get(0)).getState());
        CachedAd banner = banners.cacheRegistry.takeReadyAd("bn");
        assertEquals("u1", banner.getAdInfo().getUnitId());
        assertEquals(1, banner.getIndex());
    }

    @Test
    public void withoutPluginsEveryNetworkIsNotAdapted() {
        RewardedVideoLoader loader = new RewardedVideoLoader(executor, store, tracker, new AdLoaderConfig(null));
        loader.preloadAd(activity, "rw2", stored("rw2", "rewarded_video_ad"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(loader.loaderPool.pollReadyAd("rw2"));
        assertFalse(loader.loaderPool.buckets.get("rw2").dirty);
    }
}

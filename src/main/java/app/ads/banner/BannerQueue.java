/*
 * Holds one placement's preload state: a list of delivered ads, a loading flag that blocks a
 * second preload, and a BannerLoader that uses the shared map of parked ads.
 */
package app.ads.banner;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.ads.cache.CachedAd;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;
import com.gallarel.android.models.AdInfo;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class BannerQueue {

    public final ArrayList readyAds = new ArrayList<>();
    public final BannerLoader loader;
    public boolean loading;

    public BannerQueue(
            @NonNull AdImpressionTracker eventReporter,
            @NonNull AdLoaderConfig adConfig,
            @NonNull Handler handler,
            @NonNull WeakHashMap<AdInfo, CachedAd> readyAdCache) {
        loader = new BannerLoader(eventReporter, adConfig, handler, readyAdCache);
    }
}

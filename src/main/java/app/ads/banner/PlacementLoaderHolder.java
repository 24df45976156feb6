/*
 * Wraps one BannerLoader built at construction from the tracker, loader config, handler and weak
 * ad map, so the loader shares that map with the caller.
 */
package app.ads.banner;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.gallarel.android.models.AdInfo;

import java.util.WeakHashMap;

import app.ads.cache.CachedAd;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;

public final class PlacementLoaderHolder {
    public final BannerLoader loader;

    /**
     * Empty marker; ShowRequest implements it and LoadResultHandler casts it back to ShowRequest.
     */
    public interface LoaderCallback {
    }

    public PlacementLoaderHolder(
            @NonNull AdImpressionTracker config,
            @NonNull AdLoaderConfig requester,
            @NonNull Handler handler,
            @NonNull WeakHashMap<AdInfo, CachedAd> loadedAds) {
        this.loader = new BannerLoader(config, requester, handler, loadedAds);
    }
}

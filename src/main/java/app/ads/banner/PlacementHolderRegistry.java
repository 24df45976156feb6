/*
 * Holds the dependencies shared by banner placement loaders, together with a map of pending
 * loaders by string key.
 */
package app.ads.banner;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.gallarel.android.models.AdInfo;

import java.util.WeakHashMap;

import app.ads.cache.CachedAd;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;

public final class PlacementHolderRegistry {
    public final AdImpressionTracker config;
    public final AdLoaderConfig requester;
    public final Handler handler;
    public final WeakHashMap<AdInfo, CachedAd> loadedAds;
    /**
     * Weak keys: an entry can vanish once its key string is no longer strongly referenced anywhere
     * else.
     */
    public final WeakHashMap<String, PlacementLoaderHolder> pendingLoaders = new WeakHashMap<>();

    public PlacementHolderRegistry(
            @NonNull AdImpressionTracker config,
            @NonNull AdLoaderConfig requester,
            @NonNull Handler handler,
            @NonNull WeakHashMap<AdInfo, CachedAd> loadedAds) {
        this.config = config;
        this.requester = requester;
        this.handler = handler;
        this.loadedAds = loadedAds;
    }

    /**
     * Marker with no methods; code that needs its data casts it to
     * BannerController.FetchFlowCallback.
     */
    public interface FlowCallback {
    }
}

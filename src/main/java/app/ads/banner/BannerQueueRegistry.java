/*
 * Keeps per-key queues of preloaded banner ads and hands out the oldest one if it is ready,
 * alongside the tracker, loader config, handler and weak ad map passed in at construction.
 */
package app.ads.banner;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.models.AdInfo;

import java.util.HashMap;
import java.util.WeakHashMap;

import app.ads.cache.CachedAd;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;

public final class BannerQueueRegistry {
    /**
     * Raw map from string key to BannerQueue; takeReadyAd casts each value it reads, so any other
     * value type fails there with ClassCastException.
     */
    public final HashMap queues = new HashMap<>();
    public final AdImpressionTracker config;
    public final AdLoaderConfig requester;
    public final Handler handler;
    public final WeakHashMap<AdInfo, CachedAd> loadedAds;

    @Nullable
    public final CachedAd takeReadyAd(@NonNull String key) {
        BannerQueue queue = (BannerQueue) queues.get(key);
        if (queue == null) {
            return null;
        }
        // The head is removed before the readiness check, so an ad that is not ready leaves the
        // queue and null is returned; a missing or empty queue also gives null.
        CachedAd ad = queue.readyAds.isEmpty() ? null : (CachedAd) queue.readyAds.remove(0);
        if (ad == null || !ad.isReady()) {
            return null;
        }
        return ad;
    }

    public BannerQueueRegistry(
            @NonNull AdImpressionTracker config,
            @NonNull AdLoaderConfig requester,
            @NonNull Handler handler,
            @NonNull WeakHashMap<AdInfo, CachedAd> loadedAds) {
        this.config = config;
        this.requester = requester;
        this.handler = handler;
        this.loadedAds = loadedAds;
    }
}

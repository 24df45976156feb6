/*
 * Keeps loaded ad controllers in buckets keyed by placement string and hands them out oldest
 * first. The constructor only stores the tracker, configuration, handler and map of loaded but
 * unclaimed ads, the same four values an AdCacheBucket is built from.
 */
package ads.loader;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adbase.AdController;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;
import com.gallarel.android.models.AdInfo;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * {@code AdCache} holds {@code AdCacheBucket}s keyed by string.
 */
public final class AdCache {
    /**
     * A placement with no bucket here makes pollReadyAd return null.
     */
    public final HashMap<String, AdCacheBucket> buckets = new HashMap<>();

    public final AdImpressionTracker reporter;
    public final AdLoaderConfig adConfig;
    public final Handler mainHandler;
    public final WeakHashMap<AdInfo, AdController> pendingAds;

    public AdCache(
            @NonNull AdImpressionTracker reporter,
            @NonNull AdLoaderConfig adConfig,
            @NonNull Handler mainHandler,
            @NonNull WeakHashMap<AdInfo, AdController> pendingAds
    ) {
        this.reporter = reporter;
        this.adConfig = adConfig;
        this.mainHandler = mainHandler;
        this.pendingAds = pendingAds;
    }

    /**
     * Retrieves and removes an AdController from the pool.
     *
     * @return {@code null} if no ready {@link AdController}; a non-null {@link AdController} otherwise.
     */
    @Nullable
    public final AdController pollReadyAd(@NonNull String placement) {
        AdCacheBucket bucket = buckets.get(placement);
        if (bucket == null) {
            return null;
        }
        // The oldest entry is removed before the readiness check, so an ad that is not ready is
        // dropped from the bucket rather than put back; e.g. with [A not ready, B ready], the
        // first poll returns null and the second returns B.
        AdController adController = bucket.ads.isEmpty() ? null : bucket.ads.remove(0);
        if (adController == null || !adController.isReady()) {
            return null;
        }
        return adController;
    }

}

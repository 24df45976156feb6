/*
 * Pairs a placement's list of loaded ad controllers with the AdLoader that fills it; each bucket
 * builds its own loader from the four shared dependencies.
 */
package ads.loader;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.adbase.AdController;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;
import com.gallarel.android.models.AdInfo;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class AdCacheBucket {
    public final ArrayList<AdController> ads = new ArrayList<>();

    public final AdLoader loader;

    /**
     * Cleared by LoadListener when a load ends, whether or not it produced an ad.
     */
    public boolean dirty;

    public AdCacheBucket(
            @NonNull AdImpressionTracker reporter,
            @NonNull AdLoaderConfig adConfig,
            @NonNull Handler mainHandler,
            @NonNull WeakHashMap<AdInfo, AdController> pendingAds
    ) {
        loader = new AdLoader(reporter, adConfig, mainHandler, pendingAds);
    }
}

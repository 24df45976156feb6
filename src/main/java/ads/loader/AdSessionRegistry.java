/*
 * Holds AdLoaderHolders under string keys, together with the four dependencies a holder's loader
 * is built from.
 */
package ads.loader;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.adbase.AdController;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;
import com.gallarel.android.models.AdInfo;

import java.util.WeakHashMap;

public final class AdSessionRegistry {
    /**
     * Weak keys mean an entry disappears once the String object it was stored under is no longer
     * strongly reachable, even while equal strings still exist.
     */
    public final WeakHashMap<String, AdLoaderHolder> sessions = new WeakHashMap<>();
    public final AdImpressionTracker reporter;
    public final AdLoaderConfig adConfig;
    public final Handler mainHandler;
    public final WeakHashMap<AdInfo, AdController> pendingAds;

    public AdSessionRegistry(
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
     * Has no methods; LoadFailureHandler downcasts it to RewardedVideoLoader.LoadRegistryCallback.
     */
    public interface RegistryCallback {}
}

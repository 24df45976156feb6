/*
 * Owns one AdLoader built from the four shared dependencies.
 */
package ads.loader;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.adbase.AdController;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;
import com.gallarel.android.models.AdInfo;

import java.util.WeakHashMap;

public final class AdLoaderHolder {
    public final AdLoader loader;

    public AdLoaderHolder(
            @NonNull AdImpressionTracker reporter,
            @NonNull AdLoaderConfig adConfig,
            @NonNull Handler mainHandler,
            @NonNull WeakHashMap<AdInfo, AdController> pendingAds
            ) {
        loader = new AdLoader(reporter, adConfig, mainHandler, pendingAds);
    }


    /**
     * Has no methods; AdSessionCallback downcasts it to LoadFailureHandler to reach
     * reportLoadFailure and outer.
     */
    public interface LoaderListener {}
}

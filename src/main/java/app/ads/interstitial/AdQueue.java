/*
 * Per-placement state: loading is set while a waterfall runs and is cleared by AdLoadManager once
 * the waterfall resolves. pending receives the ads handed over on success, and loadInterstitial
 * refuses to start while either is in use.
 */
package app.ads.interstitial;

import android.os.Handler;

import androidx.annotation.NonNull;

import ads2.ShowableAd;
import app.events.AdImpressionTracker;
import app.ads.config.AdLoaderConfig;

import com.gallarel.android.models.AdInfo;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Internal bookkeeping for a single placement queue.
        */
public final class AdQueue {
    public boolean loading;

    public final ArrayList pending = new ArrayList();

    public final AdLoadManager loader;

    public AdQueue(@NonNull AdImpressionTracker analytics, @NonNull AdLoaderConfig config, @NonNull Handler handler, @NonNull WeakHashMap<AdInfo, ShowableAd> readyAds) {
        loader = new AdLoadManager(analytics, config, handler, readyAds);
    }

}

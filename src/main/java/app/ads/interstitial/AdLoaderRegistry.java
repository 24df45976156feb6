/*
 * Holds one AdQueue per placement, created on demand by InterstitialAdManager.loadInterstitial,
 * together with the dependencies each new queue is built from.
 */
package app.ads.interstitial;

import android.os.Handler;

import androidx.annotation.NonNull;

import ads2.ShowableAd;
import app.events.AdImpressionTracker;
import app.ads.config.AdLoaderConfig;

import com.gallarel.android.models.AdInfo;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Holds per-placement ad queues and the dependencies used to create them.
 */
public final class AdLoaderRegistry {
    /**
     * Raw map from placement string to AdQueue.
     */
    public final HashMap queues = new HashMap();

    public final AdImpressionTracker analytics;
    public final AdLoaderConfig config;
    public final Handler handler;
    /**
     * The same map goes to every queue, so an ad cached for one placement is visible to all of
     * them.
     */
    public final WeakHashMap<AdInfo, ShowableAd> readyAds;

    public AdLoaderRegistry(@NonNull AdImpressionTracker analytics, @NonNull AdLoaderConfig config, @NonNull Handler handler, @NonNull WeakHashMap<AdInfo, ShowableAd> readyAds) {
        this.analytics = analytics;
        this.config = config;
        this.handler = handler;
        this.readyAds = readyAds;
    }

}

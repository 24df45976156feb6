/*
 * Starts interstitial ad waterfalls per placement and fetches their configuration.
 * loadInterstitial turns an AdConfig into an AdSession, takes the placement's AdQueue from the
 * registry and walks the ad infos in priority order. An entry with a ready cached ad goes straight
 * to markReady. Every other entry gets a request id, an optional timeout and a platform-specific
 * loader whose AdLoadCallback reports back to the queue's AdLoadManager. ApiTask fetches a
 * placement's configuration, stores it in the AdConfigStore and then calls loadInterstitial. All
 * queues share the one main-thread Handler and the one readyAds map created here.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.interstitial.video.VideoInterstitialAd;
import ads2.ShowableAd;
import app.events.AdImpressionTracker;
import app.api.ApiAsyncTask;
import app.api.TaskExecutor;
import app.ads.config.AdLoaderConfig;
import app.ads4.AdCallbacks;
import app.ads4.DelayedAdLoader;
import pangle.PangleAdLoader;
import app.adconfig.AdConfigStore;
import unity.UnityAdLoader;

import com.gallarel.android.ad.base.AdLoadingSession;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.api.BuzzBreakException;
import com.gallarel.android.models.AdConfig;
import com.gallarel.android.models.AdConfigValue;
import com.gallarel.android.models.AdInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Coordinates interstitial ad loading, waterfall selection, and flow instrumentation.
 */
public final class InterstitialAdManager {
    public final TaskExecutor taskExecutor;
    public final AdConfigStore adRepository;
    public final AdImpressionTracker analytics;
    public final AdLoaderRegistry loaderRegistry;
    /**
     * Maps a LoadRequest's requestId to the uptime at which its fetched configuration was stored.
     */
    public final HashMap loadingRequests;

    public InterstitialAdManager(@NonNull TaskExecutor taskExecutor, @NonNull AdConfigStore adRepository, @NonNull AdImpressionTracker analytics, @NonNull AdLoaderConfig loaderConfig) {
        loadingRequests = new HashMap();
        // Weak keys let an entry drop out once nothing else references that AdInfo.
        final WeakHashMap<AdInfo, ShowableAd> readyAds = new WeakHashMap<AdInfo, ShowableAd>();
        this.taskExecutor = taskExecutor;
        this.adRepository = adRepository;
        this.analytics = analytics;
        // Timeout tasks are posted to this main-looper handler, so they run on the main thread.
        this.loaderRegistry = new AdLoaderRegistry(analytics, loaderConfig, new Handler(Looper.getMainLooper()), readyAds);
    }

    /**
     * Base parameters for every ad_flow event; InterstitialEventTracker adds the step and the ad
     * details.
     */
    @NonNull
    public Map<String, Object> createFlowParams(@NonNull String placement, @NonNull String adSessionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        params.put("format", "interstitial_ad");
        params.put("ad_session_id", adSessionId);
        return params;
    }

    public void loadInterstitial(@NonNull final Activity activity, @NonNull final String placement, @Nullable AdConfig config) {
        // Nothing happens for a null config or for one without ad infos.
        if (config == null || ((AdConfigValue) config).adInfos.isEmpty()) return;

        AdSession session = new AdSession(UUID.randomUUID().toString(), config, "");
        AdLoaderRegistry registry = this.loaderRegistry;
        // Only one waterfall runs per placement: an existing queue that is still loading or
        // already holds a pending ad ends the call here.
        AdQueue queue = (AdQueue) registry.queues.get(placement);
        if (queue == null) {
            queue = new AdQueue(registry.analytics, registry.config, registry.handler, registry.readyAds);
            registry.queues.put(placement, queue);
        } else if (queue.loading || queue.pending.size() >= 1) {
            return;
        }

        session.status = AdSession.AdStatus.LOADING;

        if (session.getAdInfos().isEmpty()) return;

        // Cleared by AdLoadManager when the session succeeds or when no entry is still loading.
        queue.loading = true;
        AdLoadManager loadManager = queue.loader;
        QueueListener listener = new QueueListener(queue);
        List<AdInfo> adInfos = session.getAdInfos();
        if (adInfos.isEmpty()) {
            queue.loading = false;
            return;
        }

        // Tracks a status per index. Index 0 has the highest priority, and AdLoadManager.canLoad
        // lets a result settle the session only when no earlier index is still loading.
        AdLoadingSession loadingSession = new AdLoadingSession(session.adGroup);
        for (int i = 0; i < adInfos.size(); i++) {
            AdInfo adInfo = adInfos.get(i);
            ShowableAd readyAd = loadManager.readyAds.get(adInfo);
            // After a success has been handed to the queue, the session status is LOAD_SUCCESS, so
            // ads that lower entries load afterwards are stored in readyAds.
            if (readyAd != null && readyAd.isReady()) {
                // An already loaded ad is used without a new request.
                loadManager.readyAds.remove(adInfo);
                loadManager.markReady(loadingSession, i, adInfo, readyAd, listener);
            } else {
                long startTime = SystemClock.uptimeMillis();
                HashMap params = androidx.concurrent.futures.a_2.d("event", "ad_load_start");
                params.put("placement", session.getSlotKey());
                params.put("format", session.getAppId());
                params.put("platform", adInfo.getPlatform());
                params.put("unit_id", adInfo.getUnitId());
                params.put("ad_info_index", i);
                loadManager.analytics.sendEvent("ad_event", params);

                // Links the callback and the timeout task to one entry in activeRequests.
                String requestId = UUID.randomUUID().toString();
                AdTimeoutTask timeoutTask;
                // A timeout is scheduled only for a positive group timeout; with zero or less, no
                // task exists and the callback receives null.
                if (session.adGroup.getTimeoutInMillis() > 0) {
                    timeoutTask = new AdTimeoutTask(loadManager, loadingSession, session, requestId, startTime, i, adInfo, listener);
                } else {
                    timeoutTask = null;
                }
                if (session.adGroup.getTimeoutInMillis() > 0 && timeoutTask != null) {
                    loadManager.handler.postDelayed(timeoutTask, session.adGroup.getTimeoutInMillis());
                }

                AdLoaderConfig loaderConfig = loadManager.config;
                AdLoadCallback callback = new AdLoadCallback(loadManager, i, requestId, loadingSession, session, listener, startTime, timeoutTask);
                AdCallbacks adLoader;
                // Without a platformConfig, every entry uses DelayedAdLoader. With one, the
                // platform string picks the loader, and unknown platforms also fall back to
                // DelayedAdLoader.
                if (loaderConfig.platformConfig != null) {
                    switch (adInfo.getPlatform()) {
                        case "pangle":
                            adLoader = new PangleAdLoader(session, adInfo, callback);
                            break;
                        case "privonor":
                            adLoader = new VideoInterstitialAd(session, adInfo, callback);
                            break;
                        case "unity":
                            adLoader = new UnityAdLoader(session, adInfo, callback);
                            break;
                        default:
                            adLoader = new DelayedAdLoader(session, adInfo, callback);
                            break;
                    }
                } else {
                    adLoader = new DelayedAdLoader(session, adInfo, callback);
                }
                // Registered before load() so that a callback delivered during load() still finds
                // its request id.
                loadManager.activeRequests.put(requestId, adLoader);
                adLoader.load();
            }
        }
    }

    /**
     * Fetches the ad configuration for a placement, stores it and then loads the interstitial;
     * on error the stored configuration is used.
     */
    public static final class ApiTask extends ApiAsyncTask {
        public final Host host;
        public final String placement;

        @Override
        public void onSuccess(@NonNull Object result) {
            String json = (String) result;
            // The request id serves both as the AdConfigStore key and as the placement passed to
            // loadInterstitial; the placement field is used only for the fetch.
            String requestId = ((LoadRequest) host).requestId;

            ((LoadRequest) host).manager.adRepository.setAdConfig(requestId, json);
            ((LoadRequest) host).manager.loadingRequests.put(((LoadRequest) host).requestId, SystemClock.uptimeMillis());
            ((LoadRequest) host).manager.loadInterstitial(((LoadRequest) host).activity, ((LoadRequest) host).requestId, ((LoadRequest) host).manager.adRepository.getAdConfig(((LoadRequest) host).requestId));
        }

        @Override
        public Object executeRequest() throws BuzzBreakException {
            return apiClient.fetchAdConfig(placement, "interstitial_ad");
        }

        public ApiTask(Host host, String placement) {
            super(null);
            this.host = host;
            this.placement = placement;
        }

        @Override
        public void onError(@NonNull BuzzBreakException error) {
            error.getMessage();
            LoadRequest req = (LoadRequest) host;
            // Falls back to whatever configuration is already stored under the request id; if that
            // lookup yields null, loadInterstitial returns at once.
            req.manager.loadInterstitial(req.activity, req.requestId, req.manager.adRepository.getAdConfig(req.requestId));
        }
    }

    /**
     * Marker type; ApiTask casts it to LoadRequest.
     */
    public interface Host {
    }

    /**
     * Marker type; InterstitialEventTracker casts it to WheelWebViewFragment.ShareActionListener.
     */
    public interface Observer {
    }
}

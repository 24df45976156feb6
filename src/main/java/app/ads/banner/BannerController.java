/*
 * Serves banner ads for named placements. It keeps each placement's ad config fresh, fills a
 * per-placement preload queue, and on show either hands a ready cached ad to the container or
 * falls back to a network load through a per-placement loader holder. showBanner and refresh use
 * isRefreshDue to decide whether to fetch config through the TaskExecutor first; a fetch callback
 * continues into preload or prepareAndShow, and only a successful fetch records its time in
 * lastFetchTimes. After an async fetch, only the latest showBanner request goes on, because
 * callbacks compare their request id with currentSession. Every step is reported as an "ad_flow"
 * analytics event built from buildTrackingParams.
 */
package app.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.cache.CachedAd;
import app.ads.config.AdLoaderConfig;
import app.api.ApiAsyncTask;
import app.api.TaskExecutor;
import app.adconfig.AdConfigStore;
import app.events.AdImpressionTracker;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.api.BuzzBreakException;
import com.gallarel.android.models.AdConfig;
import com.gallarel.android.models.AdConfigValue;
import com.gallarel.android.models.AdInfo;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class BannerController {

    /**
     * Per-placement loader holders for shows that must load from the network; fetchAd creates them
     * on first use and reuses them afterwards.
     */
    public final PlacementHolderRegistry loaderRegistry;
    /**
     * Per-placement preload queues; preload fills them and the show paths pull from them with
     * takeReadyAd.
     */
    public final BannerQueueRegistry cacheRegistry;
    public final AdConfigStore adConfigStore;
    public final AdImpressionTracker analytics;
    public final TaskExecutor configService;
    /**
     * Network loads for a show are posted to this main-looper handler instead of being run inside
     * the caller's stack.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Uptime of the last successful config fetch per placement. A placement with no entry is
     * always due for a refresh, and failed fetches record nothing, so the next call retries.
     */
    public final HashMap<String, Long> lastFetchTimes = new HashMap<>();

    /**
     * Weak reference to the container last passed to showBanner, so this controller does not keep
     * the view alive.
     */
    public WeakReference<FrameLayout> bannerContainer;
    /**
     * Session of the most recent showBanner call. Replacing it makes pending config callbacks from
     * earlier calls skip their show.
     */
    public AdSession currentSession;

    public BannerController(
            @NonNull TaskExecutor configService,
            @NonNull AdConfigStore adConfigStore,
            @NonNull AdImpressionTracker analytics,
            @NonNull AdLoaderConfig adLoaderConfig) {
        this.configService = configService;
        this.adConfigStore = adConfigStore;
        this.analytics = analytics;

        // The same WeakHashMap instance goes to both registries; its weak keys let an entry drop
        // once its AdInfo is no longer strongly reachable.
        final WeakHashMap<AdInfo, CachedAd> readyAds = new WeakHashMap<>();
        this.cacheRegistry = new BannerQueueRegistry(analytics, adLoaderConfig, mainHandler, readyAds);
        this.loaderRegistry = new PlacementHolderRegistry(analytics, adLoaderConfig, mainHandler, readyAds);
    }

    /**
     * onLoaded receives the raw config string that gets stored with setAdConfig; onFailed gets the
     * error message, which may be null.
     */
    public interface ConfigCallback {
        void onLoaded(@NonNull String placement);

        void onFailed(@Nullable String message);
    }

    /**
     * Starts a background load into the placement's queue. It does nothing when the config is null
     * or has no ad infos, when the queue is already loading, or when it already holds a ready ad.
     * For example, a queue with one ready ad returns early, so repeated preloads never stack up
     * loads.
     */
    public final void preload(
            @NonNull Activity activity,
            @NonNull String placement,
            @Nullable AdConfig config) {
        if (config == null || ((AdConfigValue) config).adInfos.isEmpty()) {
            return;
        }
        // The preload session gets a random id and an empty page context because it is not yet
        // tied to any show.
        AdSession session = new AdSession(UUID.randomUUID().toString(), config, "");
        BannerQueueRegistry registry = cacheRegistry;
        BannerQueue queue = (BannerQueue) registry.queues.get(placement);
        if (queue == null) {
            // The queue is created lazily from the registry's config, requester, handler and
            // shared loaded-ad map.
            queue = new BannerQueue(registry.config, registry.requester, registry.handler, registry.loadedAds);
            registry.queues.put(placement, queue);
        } else if (queue.loading || queue.readyAds.size() >= 1) {
            return;
        }
        session.status = AdSession.AdStatus.LOADING;
        if (session.getAdInfos().isEmpty()) {
            return;
        }
        // The loading flag is set before loadAds, so a second preload during this load returns at
        // the check above.
        queue.loading = true;
        queue.loader.loadAds(activity, session, new QueueLoadCallback(queue));
    }

    /**
     * Fetches config first when due. Success and failure both go on to preload with whatever the
     * store holds, so a failed fetch still preloads from the previous config.
     */
    public final void refresh(
            @NonNull final Activity activity,
            @NonNull final String placement) {
        if (isRefreshDue(placement)) {
            final ConfigCallback configCallback = new ConfigCallback() {
                @Override
                public void onLoaded(@NonNull String rawConfig) {
                    adConfigStore.setAdConfig(placement, rawConfig);
                    lastFetchTimes.put(placement, SystemClock.uptimeMillis());
                    preload(activity, placement, adConfigStore.getAdConfig(placement));
                }

                @Override
                public void onFailed(@Nullable String message) {
                    preload(activity, placement, adConfigStore.getAdConfig(placement));
                }
            };
            configService.execute(new AdConfigFetch(configCallback, placement));
        } else {
            preload(activity, placement, adConfigStore.getAdConfig(placement));
        }
    }

    /**
     * Shows a banner for one page request. If config is due, the show waits for the async fetch;
     * otherwise it picks a cached ad or starts a network load right away.
     */
    public final void showBanner(@NonNull final Activity activity,
            @NonNull final FrameLayout bannerContainer,
            @NonNull final String placement,
            @NonNull final ShowCallback callback,
            @NonNull final String pageContext) {
        // The request id doubles as the session id, which the config callbacks compare with
        // currentSession to drop stale results.
        final String requestId = UUID.randomUUID().toString();

        Map<String, Object> params = buildTrackingParams(placement, requestId);
        params.put("flow_step", "start");
        analytics.sendEvent("ad_flow", params);

        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        this.bannerContainer = new WeakReference<>(bannerContainer);

        // With no stored config, a default one is created for this placement with the "banner_ad"
        // format.
        final AdConfig currentConfig = adConfigStore.getAdConfig(placement) != null
                ? adConfigStore.getAdConfig(placement)
                : AdConfig.create(placement, "banner_ad");

        if (currentConfig == null) {
            return;
        }

        currentSession = new AdSession(requestId, currentConfig, pageContext);
        currentSession.status = AdSession.AdStatus.LOADING;

        if (isRefreshDue(placement)) {
            params = buildTrackingParams(placement, requestId);
            params.put("flow_step", "get_ad_config_start");
            analytics.sendEvent("ad_flow", params);

            final ConfigCallback configCallback = new ConfigCallback() {
                @Override
                public void onLoaded(@NonNull String rawConfig) {
                    adConfigStore.setAdConfig(placement, rawConfig);
                    Map<String, Object> successParams = buildTrackingParams(placement, requestId);
                    successParams.put("flow_step", "get_ad_config_success");
                    analytics.sendEvent("ad_flow", successParams);
                    lastFetchTimes.put(placement, SystemClock.uptimeMillis());
                    final AdSession session = currentSession;
                    // Shows only if no newer showBanner replaced currentSession and this session
                    // is still LOADING. If calls A and B happen quickly, A's callback sees B's id
                    // and does nothing.
                    if (session != null && requestId.equals(session.sessionId)
                            && session.status == AdSession.AdStatus.LOADING) {
                        prepareAndShow(BannerController.this, activityRef, bannerContainer, placement, session,
                                pageContext, callback);
                    }
                }

                @Override
                public void onFailed(@Nullable String message) {
                    // A failed fetch still attempts a show from the previously stored config;
                    // prepareAndShow reports failure if none is usable.
                    final AdSession failedSession = currentSession;
                    if (failedSession != null && requestId.equals(failedSession.sessionId)
                            && failedSession.status == AdSession.AdStatus.LOADING) {
                        prepareAndShow(BannerController.this, activityRef, bannerContainer, placement, failedSession,
                                pageContext, callback);
                    }
                    Map<String, Object> failureParams = buildTrackingParams(placement, requestId);
                    failureParams.put("flow_step", "get_ad_config_failure");
                    failureParams.put("message", message);
                    analytics.sendEvent("ad_flow", failureParams);
                }
            };

            configService.execute(new AdConfigFetch(configCallback, placement));
        } else {
            // Same decision as prepareAndShow, run inline because the stored config is still
            // fresh.
            final AdSession session = currentSession;
            final AdConfig cfg = adConfigStore.getAdConfig(placement);
            if (cfg != null && !((AdConfigValue) cfg).adInfos.isEmpty()) {
                session.adGroup = cfg;
                // A ready preloaded ad is shown at once; otherwise empty_cache is logged and a
                // network load is posted.
                CachedAd cachedAd = cacheRegistry.takeReadyAd(placement);
                if (cachedAd != null && cachedAd.isReady()) {
                    showAd(activityRef, bannerContainer, cachedAd, session, callback);
                    reportCacheAvailable(session, cachedAd.getAdInfo(), cachedAd.getIndex());
                } else {
                    reportEmptyCache(placement, session.sessionId);
                    mainHandler.post(() -> fetchAd(activityRef, bannerContainer, placement, session, callback));
                }
            } else {
                String sessionId = session.sessionId;
                callback.onLoadFailed();
            }
        }
    }

    /**
     * Static continuation for the config callbacks. It rereads the stored config after the fetch
     * and marks the session LOAD_FAILED and notifies the callback when that config is missing or
     * has no ad infos.
     */
    public static void prepareAndShow(
            final BannerController bannerController,
            final WeakReference<Activity> activityRef,
            final FrameLayout container,
            final String placement,
            @NonNull final AdSession session,
            @NonNull final String pageContext,
            @NonNull final ShowCallback callback) {
        final AdConfig cfg = bannerController.adConfigStore.getAdConfig(placement);
        if (cfg == null || ((AdConfigValue) cfg).adInfos.isEmpty()) {
            session.status = AdSession.AdStatus.LOAD_FAILED;
            callback.onLoadFailed();
            return;
        }
        session.adGroup = cfg;

        CachedAd cachedAd = bannerController.cacheRegistry.takeReadyAd(placement);
        if (cachedAd != null && cachedAd.isReady()) {
            bannerController.showAd(activityRef, container, cachedAd, session, callback);
            bannerController.reportCacheAvailable(session, cachedAd.getAdInfo(), cachedAd.getIndex());
        } else {
            bannerController.reportEmptyCache(placement, session.sessionId);
            bannerController.mainHandler
                    .post(() -> bannerController.fetchAd(activityRef, container, placement, session, callback));
        }
    }

    /**
     * Loads an ad from the network for one show through the placement's loader holder. If the
     * activity has already been collected it returns without calling back, and a session with no
     * ad infos fails at once through the ShowRequest. Otherwise LoadResultHandler receives the
     * loader's result for this session and request.
     */
    public final void fetchAd(
            @NonNull final WeakReference<Activity> activityRef,
            @NonNull final FrameLayout container,
            @NonNull final String placement,
            @NonNull final AdSession session,
            @NonNull final ShowCallback callback) {

        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        PlacementHolderRegistry.FlowCallback listener = new FetchFlowCallback(activityRef, this, container, callback, session);

        PlacementLoaderHolder holder = loaderRegistry.pendingLoaders.get(placement);
        if (holder == null) {
            holder = new PlacementLoaderHolder(
                    loaderRegistry.config,
                    loaderRegistry.requester,
                    loaderRegistry.handler,
                    loaderRegistry.loadedAds);
            loaderRegistry.pendingLoaders.put(placement, holder);
        }

        // Reset to LOADING because showAd later accepts only sessions in that state.
        session.status = AdSession.AdStatus.LOADING;

        final ShowRequest request = new ShowRequest(listener, placement);

        if (session.getAdInfos().isEmpty()) {
            request.onLoadFailed(session);
            return;
        }

        holder.loader.loadAds(activity, session, new LoadResultHandler(session, request));
    }

    /**
     * Puts a ready cached ad into the container for one session. The guard lets only a LOADING
     * session with a live activity through, and switching to PLAYING first makes a repeated call
     * for the same session return early. The listener reports clicks and impressions with the ad's
     * index in the config.
     */
    public final void showAd(
            @NonNull final WeakReference<Activity> activityRef,
            @NonNull final FrameLayout container,
            @NonNull final CachedAd cachedAd,
            @NonNull final AdSession session,
            @NonNull final ShowCallback callback) {

        if (activityRef.get() == null || session.status != AdSession.AdStatus.LOADING) {
            return;
        }
        session.status = AdSession.AdStatus.PLAYING;
        // The ad is bound to the session before show, so its click and impression events carry
        // this session.
        cachedAd.bindSession(session);

        final Activity activity = activityRef.get();
        cachedAd.show(container, new CachedAd.AdEventListener() {
            @Override
            public void onClick(
                    @NonNull AdSession adSession,
                    @NonNull AdInfo adInfo) {
                adSession.getSlotKey();
                adInfo.getPlatform();
                final int index = cachedAd.getIndex();

                Map<String, Object> params = buildTrackingParams(adSession.getSlotKey(), adSession.sessionId);
                params.put("flow_step", "click");
                params.put("platform", adInfo.getPlatform());
                params.put("unit_id", adInfo.getUnitId());
                params.put("ad_info_index", index);
                analytics.sendEvent("ad_flow", params);
            }

            @Override
            public void onImpression(
                    @NonNull AdSession adSession,
                    @NonNull AdInfo adInfo) {
                final int index = cachedAd.getIndex();
                final Map<String, Object> params = buildTrackingParams(adSession.getSlotKey(), adSession.sessionId);
                params.put("flow_step", "impression");
                params.put("platform", adInfo.getPlatform());
                params.put("unit_id", adInfo.getUnitId());
                params.put("ad_info_index", index);
                analytics.sendEvent("ad_flow", params);

                // Revenue per impression is eCPM divided by 1000; an eCPM of 2.5 gives 0.0025. A
                // zero or negative eCPM skips revenue tracking.
                if (adInfo.getEcpm() > 0.0) {
                    final double adRevenue = adInfo.getEcpm() / 1000.0;
                    analytics.trackAdImpression(adSession.getSlotKey(), "banner_ad", adSession.sessionId, index, adInfo,
                            adRevenue);
                }
            }
        });

        session.getSlotKey();
        cachedAd.getAdInfo().getPlatform();
        // The cast requires callers to pass a WheelWebViewFragment.BannerAdCallback. The fragment
        // keeps the shown ad only while it is still attached to an activity.
        WheelWebViewFragment.BannerAdCallback bannerCallback = (WheelWebViewFragment.BannerAdCallback) callback;
        if (bannerCallback.fragmentRef.get() != null) {
            WheelWebViewFragment fragment = bannerCallback.fragmentRef.get();
            if (fragment.getActivity() != null) {
                fragment.cachedAd = cachedAd;
            }
        }
        // The page's callback preloads the next banner, so the following show can be served
        // from cache.
        callback.onShowFinished();
    }

    /**
     * Logs that a show was served from the preload cache, with the ad's platform, unit id and
     * index.
     */
    public final void reportCacheAvailable(
            @NonNull final AdSession session,
            @NonNull final AdInfo adInfo,
            final int index) {

        Map<String, Object> params = buildTrackingParams(session.getSlotKey(), session.sessionId);
        params.put("flow_step", "cache_available");
        params.put("platform", adInfo.getPlatform());
        params.put("unit_id", adInfo.getUnitId());
        params.put("ad_info_index", index);
        analytics.sendEvent("ad_flow", params);
    }

    public final void reportEmptyCache(
            @NonNull String placement,
            @NonNull String requestId) {
        final Map<String, Object> params = buildTrackingParams(placement, requestId);
        params.put("flow_step", "empty_cache");
        analytics.sendEvent("ad_flow", params);
    }

    /**
     * Base fields shared by every "ad_flow" event; a fresh map is returned each time, so callers
     * add flow_step and other fields to it freely.
     */
    @NonNull
    public final Map<String, Object> buildTrackingParams(@NonNull String placement,
            @NonNull String requestId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        params.put("format", "banner_ad");
        params.put("ad_session_id", requestId);
        return params;
    }

    // The config is refetched unless it was fetched within its expiry period.
    public final boolean isRefreshDue(@NonNull String placement) {
        // No recorded fetch means due.
        final Long lastFetchTime = lastFetchTimes.get(placement);
        if (lastFetchTime == null) {
            return true;
        }

        final AdConfig adConfig = adConfigStore.getAdConfig(placement);
        // Due when config is missing, its expiry is zero or negative, or elapsed uptime exceeds
        // the expiry. With an expiry of 60000 and a fetch at 10000, a call at 70000 is not due
        // (elapsed 60000 is not greater) and one at 70001 is. Uptime does not advance during deep
        // sleep.
        return adConfig == null || ((AdConfigValue) adConfig).expiredPeriodInMillis <= 0
                || SystemClock.uptimeMillis() - lastFetchTime > ((AdConfigValue) adConfig).expiredPeriodInMillis;
    }

    /**
     * onShowFinished fires after an ad is placed in the container; onLoadFailed fires when no
     * usable config or ad infos exist.
     */
    public interface ShowCallback {
        void onShowFinished();

        void onLoadFailed();
    }

    /**
     * What a network load for one show needs once it ends.
     */
    public static final class FetchFlowCallback implements PlacementHolderRegistry.FlowCallback {
        /**
         * Held weakly so a slow load does not keep the activity alive.
         */
        public final WeakReference<Activity> activityRef;
        public final BannerController controller;
        public final FrameLayout container;
        public final ShowCallback showCallback;
        public final AdSession adSession;

        public FetchFlowCallback(WeakReference<Activity> activityRef, BannerController controller, FrameLayout container,
                ShowCallback showCallback, AdSession adSession) {
            this.activityRef = activityRef;
            this.controller = controller;
            this.container = container;
            this.showCallback = showCallback;
            this.adSession = adSession;
        }
    }

    /**
     * Fetches one placement's raw banner config through the inherited apiClient and passes the
     * outcome to a ConfigCallback.
     */
    public static final class AdConfigFetch extends ApiAsyncTask {

        public final String placement;
        public final ConfigCallback callback;

        public AdConfigFetch(ConfigCallback callback, String placement) {
            super(null);
            this.callback = callback;
            this.placement = placement;
        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            // Always requests the "banner_ad" format for this placement.
            return apiClient.fetchAdConfig(placement, "banner_ad");
        }

        @Override
        public final void onSuccess(@NonNull Object result) {
            // The request result is treated as the raw config string that the callback stores.
            callback.onLoaded((String) result);
        }

        @Override
        public final void onError(@NonNull BuzzBreakException x) {
            callback.onFailed(x.getMessage());
        }
    }
}

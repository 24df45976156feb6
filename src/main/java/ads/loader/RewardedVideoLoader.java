/*
 * Loads and shows rewarded video ads per placement and reports each step as an "ad_flow" event.
 * canLoadAd decides from lastShowTimes and the stored config whether a new config fetch is due;
 * loadAd then fetches it on requestExecutor or uses the stored one, and preloadAd starts filling
 * loaderPool's bucket for the placement. For a show, loadFromCacheOrFetch takes a ready ad from
 * loaderPool and plays it with showCachedAd, or posts fetchAdFromNetwork to the main thread, which
 * loads through requestPool's holder for the placement. The show callbacks forward click, dismiss
 * and impression to a web fragment's JavaScript, with each argument passed through escapeJsString.
 * AdConfigCallback reads currentSession, lastShowTimes and adConfigStore directly, so these fields
 * form state shared with it.
 */
package ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adbase.AdController;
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
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Loads and shows rewarded video ads and reports the "ad_flow" events of each step.
 */
public final class RewardedVideoLoader {

    /**
     * AdConfigCallback continues a show only while this session's status is LOADING.
     */
    @Nullable
    public AdSession currentSession;
    @Nullable
    public RewardedEventListener listener;
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each placement to the SystemClock.uptimeMillis() value at which a config fetch for it
     * last succeeded; canLoadAd measures elapsed time from it.
     */
    @NonNull
    public final HashMap<String, Long> lastShowTimes = new HashMap<>();
    @NonNull
    public final TaskExecutor requestExecutor;
    @NonNull
    public final AdConfigStore adConfigStore;
    @NonNull
    public final AdImpressionTracker eventTracker;
    @NonNull
    public final AdCache loaderPool;
    @NonNull
    public final AdSessionRegistry requestPool;

    public interface RewardedEventListener {
        void onLoadFailed(@NonNull String placement, @NonNull String sessionId, @NonNull String extra);
    }

    public RewardedVideoLoader(@NonNull final TaskExecutor requestExecutor, @NonNull final AdConfigStore adConfigStore,
                               @NonNull final AdImpressionTracker eventTracker,
                               @NonNull final AdLoaderConfig adLoaderConfig) {
        // A single weak-keyed map is given to both pools, and its entries can disappear once no
        // other reference to their AdInfo key remains.
        final WeakHashMap<AdInfo, AdController> mPendingAdsCache = new WeakHashMap<>();
        this.requestExecutor = requestExecutor;
        this.adConfigStore = adConfigStore;
        this.eventTracker = eventTracker;
        this.loaderPool = new AdCache(eventTracker, adLoaderConfig, mainHandler, mPendingAdsCache);
        this.requestPool = new AdSessionRegistry(eventTracker, adLoaderConfig, mainHandler, mPendingAdsCache);
    }

    /**
     * Returns true when no fetch time is recorded, no config is stored, the period is not
     * positive, or more than the period has elapsed. Example: with a period of 60000 and a last
     * fetch at 10000, uptime 50000 gives 40000 ≤ 60000, so the result is false; uptime 80000 gives
     * 70000, so the result is true.
     */
    public boolean canLoadAd(@NonNull final String placement) {
        final Long lastShowTime = lastShowTimes.get(placement);
        if (lastShowTime == null) {
            return true;
        }
        final AdConfig config = adConfigStore.getAdConfig(placement);
        if (config == null) {
            return true;
        }
        // The stored config must be an AdConfigValue, or this cast throws ClassCastException.
        final AdConfigValue configData = (AdConfigValue) config;
        return !(configData.expiredPeriodInMillis > 0
                && SystemClock.uptimeMillis() - lastShowTime <= configData.expiredPeriodInMillis);
    }

    /**
     * When a fetch is due, both outcomes of the request end in preloadAd with whatever the store
     * then holds, so a failed fetch still preloads from an earlier config. Otherwise the stored
     * config is used directly.
     */
    public void loadAd(@NonNull final Activity activity, @NonNull final String placement) {
        if (canLoadAd(placement)) {
            final LoadCallback adConfigRequestCallback = new LoadCallback() {
                @Override
                public void onSuccess(@NonNull String adStoreString) {
                    adConfigStore.setAdConfig(placement, adStoreString);
                    lastShowTimes.put(placement, SystemClock.uptimeMillis());
                    preloadAd(activity, placement, adConfigStore.getAdConfig(placement));
                }

                @Override
                public void onFailure(@Nullable String message) {
                    preloadAd(activity, placement, adConfigStore.getAdConfig(placement));
                }
            };
            requestExecutor.execute(new RewardedAdRequest(adConfigRequestCallback, placement));
        } else {
            preloadAd(activity, placement, adConfigStore.getAdConfig(placement));
        }
    }

    /**
     * Returns without loading when the config is null, has no ad infos, contains any
     * "applovin_max" source, or the placement's bucket is already dirty or holds an ad.
     */
    public void preloadAd(@NonNull final Activity activity, @NonNull final String placement, @Nullable final AdConfig config) {
        if (config == null) {
            return;
        }
        final AdConfigValue configData = (AdConfigValue) config;
        if (configData.adInfos.isEmpty()) {
            return;
        }
        // Configurations containing an AppLovin MAX source are not preloaded here
        final Iterator<AdInfo> iterator = configData.adInfos.iterator();
        while (iterator.hasNext()) {
            if ("applovin_max".equals(iterator.next().getPlatform())) {
                return;
            }
        }
        // Each preload gets its own session with a random UUID as its id.
        final AdSession adSession = new AdSession(UUID.randomUUID().toString(), config, "");
        final AdCache cache = loaderPool;
        AdCacheBucket entry = cache.buckets.get(placement);
        // The first preload for a placement creates its bucket from the cache's shared reporter,
        // config, handler and pending-ads map.
        if (entry == null) {
            entry = new AdCacheBucket(cache.reporter, cache.adConfig, cache.mainHandler, cache.pendingAds);
            cache.buckets.put(placement, entry);
        } else if (entry.dirty || entry.ads.size() >= 1) {
            return;
        }
        adSession.status = AdSession.AdStatus.LOADING;
        if (adSession.getAdInfos().isEmpty()) {
            return;
        }
        // Set before loadAds starts, so any preloadAd call for the same placement during the load
        // returns early.
        entry.dirty = true;
        entry.loader.loadAds(activity, adSession, new LoadListener(entry));
    }

    public interface LoadCallback {
        void onFailure(@Nullable String message);

        void onSuccess(@NonNull String adStoreString);
    }

    /**
     * Carries what a network load for one show attempt needs to report back.
     */
    public static final class LoadRegistryCallback implements AdSessionRegistry.RegistryCallback {
        public final WeakReference<Activity> activityRef;
        public final RewardedVideoLoader loader;
        public final RewardedEventListener listener;

        public LoadRegistryCallback(WeakReference<Activity> activityRef, RewardedVideoLoader loader,
                                    RewardedEventListener listener) {
            this.activityRef = activityRef;
            this.loader = loader;
            this.listener = listener;
        }
    }

    /**
     * Returns a new mutable map on each call, so callers can add flow_step and other keys without
     * affecting other events.
     */
    @NonNull
    public Map<String, Object> createFlowParams(@NonNull final String placement, @NonNull String sessionId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        params.put("format", "rewarded_video_ad");
        params.put("ad_session_id", sessionId);
        return params;
    }

    /**
     * Runs on requestExecutor; loadAd passes the placement as unitId, and the config is requested
     * for the "rewarded_video_ad" format.
     */
    public static final class RewardedAdRequest extends ApiAsyncTask {

        public final LoadCallback callback;
        public final String unitId;

        public RewardedAdRequest(final LoadCallback callback, final String unitId) {
            super(null);
            this.callback = callback;
            this.unitId = unitId;
        }

        @Override
        public Object executeRequest() throws BuzzBreakException {
            return apiClient.fetchAdConfig(unitId, "rewarded_video_ad");
        }

        @Override
        public void onError(@NonNull BuzzBreakException exception) {
            callback.onFailure(exception.getMessage());
        }

        @Override
        public void onSuccess(@NonNull Object data) {
            // The fetched data is expected to be the config as a String; AdConfigStore.setAdConfig
            // receives it unparsed.
            callback.onSuccess((String) data);
        }
    }

    /**
     * When the placement has no config or no ad infos, the session becomes LOAD_FAILED and
     * onLoadFailed receives sessionKey as its last argument. Otherwise the config is attached to
     * the session and a ready ad is taken from loaderPool if there is one.
     */
    public static void loadFromCacheOrFetch(final RewardedVideoLoader loader,
                                            @NonNull final WeakReference<Activity> activityRef,
                                            @NonNull final String placement, @NonNull final AdSession session,
                                            @NonNull String sessionKey, RewardedEventListener listener) {

        final AdConfig config = loader.adConfigStore.getAdConfig(placement);
        if (config == null || ((AdConfigValue) config).adInfos.isEmpty()) {
            session.status = AdSession.AdStatus.LOAD_FAILED;
            final String sessionId = session.sessionId;
            listener.onLoadFailed(placement, sessionId, sessionKey);
            return;
        }

        session.adGroup = config;

        final AdController controller = loader.loaderPool.pollReadyAd(placement);
        if (controller == null) {
            loader.trackEmptyCache(placement, session.sessionId);
            // Posted to the main looper, so the network load starts after this call returns, on
            // the main thread.
            loader.mainHandler.post(() -> loader.fetchAdFromNetwork(activityRef, placement, session, listener));
        } else {
            // The ad is shown first; the "cache_available" event then reports the controller's
            // status as ad_info_index.
            loader.showCachedAd(activityRef, controller, session, listener);
            loader.trackCacheAvailable(session, controller.getInfo(), controller.getStatus());
        }
    }

    /**
     * Returns silently if the activity is gone, which leaves the session status unchanged and the
     * listener uncalled.
     */
    public void fetchAdFromNetwork(@NonNull final WeakReference<Activity> activityRef,
                                   @NonNull final String placement, @NonNull final AdSession session,
                                   @NonNull final RewardedEventListener listener) {

        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        final AdSessionRegistry registry = requestPool;
        AdSessionRegistry.RegistryCallback requestCallback = new LoadRegistryCallback(activityRef, this, listener);
        AdLoaderHolder entry = registry.sessions.get(placement);
        if (entry == null) {
            entry = new AdLoaderHolder(registry.reporter, registry.adConfig, registry.mainHandler,
                    registry.pendingAds);
            registry.sessions.put(placement, entry);
        }
        // LOADING is set before either branch, so the failure report and the load both see the
        // session in that state.
        session.status = AdSession.AdStatus.LOADING;
        final LoadFailureHandler loadHandler = new LoadFailureHandler(requestCallback, placement);
        if (session.getAdInfos().isEmpty()) {
            // A session without ad infos is reported as a load failure through LoadFailureHandler
            // instead of being loaded.
            loadHandler.reportLoadFailure(session);
        } else {
            entry.loader.loadAds(activity, session, new AdSessionCallback(session, loadHandler));
        }
    }

    /**
     * Shows only while the activity is alive and the session is still LOADING. Moving the session
     * to PLAYING makes a second call for the same session return early.
     */
    public void showCachedAd(@NonNull final WeakReference<Activity> activityRef,
                             @NonNull final AdController controller, @NonNull final AdSession session,
                             @NonNull final RewardedEventListener listener) {

        if (activityRef.get() == null || session.status != AdSession.AdStatus.LOADING) {
            return;
        }

        session.status = AdSession.AdStatus.PLAYING;

        controller.setSession(session);

        controller.show(activityRef.get(), new AdController.AdShowListener() {

            @Override
            public void onAdClick(@NonNull final AdSession adSession, @NonNull final AdInfo adInfo) {
                final String placement = adSession.getSlotKey();
                final String sessionId = adSession.sessionId;
                final String extra = adSession.placementId;
                final String platform = adInfo.getPlatform();
                // The listener must be a WheelWebViewFragment.RewardedVideoCallback; any other
                // listener type makes these show callbacks throw ClassCastException.
                final WheelWebViewFragment.RewardedVideoCallback callback =
                        (WheelWebViewFragment.RewardedVideoCallback) listener;
                // The fragment may already be gone, and the script runs only while it still has a
                // context.
                if (callback.fragmentRef.get() != null) {
                    final WheelWebViewFragment fragment = callback.fragmentRef.get();
                    if (fragment.getContext() != null) {
                        // This produces a call such as javascript:onRewardedVideoAdClick("p1",
                        // "s1", "x", "admob"). Each argument sits in double quotes, so escaping
                        // keeps a value like a"b from ending the string early.
                        fragment.evaluateScript(String.format("%s(\"%s\", \"%s\", \"%s\", \"%s\")",
                                "javascript:onRewardedVideoAdClick", escapeJsString(placement),
                                escapeJsString(sessionId), escapeJsString(extra), escapeJsString(platform)), null);
                    }
                }

                // The controller's getStatus() value is what every event in these callbacks
                // reports as ad_info_index.
                final int adInfoIndex = controller.getStatus();
                final Map<String, Object> params = createFlowParams(adSession.getSlotKey(), adSession.sessionId);
                params.put("flow_step", "click");
                params.put("platform", adInfo.getPlatform());
                params.put("unit_id", adInfo.getUnitId());
                params.put("ad_info_index", adInfoIndex);
                eventTracker.sendEvent("ad_flow", params);
            }

            @Override
            public void onAdDismiss(@NonNull final AdSession adSession, @NonNull final AdInfo adInfo) {
                final String placement = adSession.getSlotKey();
                final String sessionId = adSession.sessionId;
                final String extra = adSession.placementId;
                final String platform = adInfo.getPlatform();
                final WheelWebViewFragment.RewardedVideoCallback callback =
                        (WheelWebViewFragment.RewardedVideoCallback) listener;
                if (callback.fragmentRef.get() != null) {
                    final WheelWebViewFragment fragment = callback.fragmentRef.get();
                    if (fragment.getContext() != null) {
                        fragment.dismissLoadingDialog();
                        // The %b placeholder receives Boolean.TRUE, so the fourth script argument
                        // is always the unquoted literal true.
                        fragment.evaluateScript(String.format("%s(\"%s\", \"%s\", \"%s\", %b, \"%s\")",
                                "javascript:onRewardedVideoAdDismiss", escapeJsString(placement),
                                escapeJsString(sessionId), escapeJsString(extra), Boolean.TRUE,
                                escapeJsString(platform)), null);
                    }
                }

                final int adInfoIndex = controller.getStatus();
                final Map<String, Object> params = createFlowParams(adSession.getSlotKey(), adSession.sessionId);
                params.put("flow_step", "dismiss");
                params.put("platform", adInfo.getPlatform());
                params.put("unit_id", adInfo.getUnitId());
                params.put("is_completed", true);
                params.put("ad_info_index", adInfoIndex);
                eventTracker.sendEvent("ad_flow", params);
            }

            @Override
            public void onAdImpression(@NonNull final AdSession adSession, @NonNull final AdInfo adInfo) {
                final String placement = adSession.getSlotKey();
                final String sessionId = adSession.sessionId;
                final String extra = adSession.placementId;
                final String platform = adInfo.getPlatform();
                final WheelWebViewFragment.RewardedVideoCallback callback =
                        (WheelWebViewFragment.RewardedVideoCallback) listener;
                if (callback.fragmentRef.get() != null) {
                    final WheelWebViewFragment fragment = callback.fragmentRef.get();
                    if (fragment.getActivity() != null) {
                        // Each impression starts loadAd for the same placement, so a new config
                        // check and preload run while this ad is on screen.
                        fragment.rewardedVideoLoader.loadAd(fragment.getActivity(), placement);
                        fragment.evaluateScript(String.format("%s(\"%s\", \"%s\", \"%s\", \"%s\")",
                                "javascript:onRewardedVideoAdLoadSuccess", escapeJsString(placement),
                                escapeJsString(sessionId), escapeJsString(extra), escapeJsString(platform)),
                                null);
                    }
                }

                final int adInfoIndex = controller.getStatus();
                final Map<String, Object> params = createFlowParams(adSession.getSlotKey(), adSession.sessionId);
                params.put("flow_step", "impression");
                params.put("platform", adInfo.getPlatform());
                params.put("unit_id", adInfo.getUnitId());
                params.put("ad_info_index", adInfoIndex);
                eventTracker.sendEvent("ad_flow", params);

                // Revenue is reported only for a positive eCPM. Since eCPM is a price per thousand
                // impressions, one impression is worth eCPM / 1000; for example, 12.5 gives
                // 0.0125.
                if (adInfo.getEcpm() > 0.0) {
                    final double adValue = adInfo.getEcpm() / 1000.0;
                    eventTracker.trackAdImpression(adSession.getSlotKey(), "rewarded_video_ad",
                            adSession.sessionId, adInfoIndex, adInfo, adValue);
                }
            }

            // A show failure only sends an event; the session status and the web page are left
            // unchanged.
            @Override
            public void onAdShowFailure(@NonNull final AdSession adSession, @NonNull final AdInfo adInfo,
                                        @Nullable final String message) {
                final int adInfoIndex = controller.getStatus();
                final Map<String, Object> params = createFlowParams(adSession.getSlotKey(), adSession.sessionId);
                params.put("flow_step", "show_failure");
                params.put("platform", adInfo.getPlatform());
                params.put("unit_id", adInfo.getUnitId());
                params.put("ad_info_index", adInfoIndex);
                params.put("message", message);
                eventTracker.sendEvent("ad_flow", params);
            }
        });
    }

    public void trackCacheAvailable(@NonNull final AdSession session, @NonNull final AdInfo adInfo, final int adInfoIndex) {
        final Map<String, Object> params = createFlowParams(session.getSlotKey(), session.sessionId);
        params.put("flow_step", "cache_available");
        params.put("platform", adInfo.getPlatform());
        params.put("unit_id", adInfo.getUnitId());
        params.put("ad_info_index", adInfoIndex);
        eventTracker.sendEvent("ad_flow", params);
    }

    @NonNull
    private static String escapeJsString(@Nullable final String value) {
        if (value == null) {
            return "null";
        }
        // The extra capacity of 16 leaves room for a few escapes before the builder must grow.
        final StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (c == '"' || c == '\'' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '%'
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Sent when loaderPool has no ready ad for the placement, just before the network fetch is
     * posted.
     */
    public void trackEmptyCache(@NonNull final String placement, @NonNull final String adSessionId) {
        final Map<String, Object> params = createFlowParams(placement, adSessionId);
        params.put("flow_step", "empty_cache");
        eventTracker.sendEvent("ad_flow", params);
    }
}

/*
 * Loads banner ads for one session as a priority waterfall. Each entry in the session's ad list
 * that has no ready ad parked is requested at once, and the earliest-positioned success wins once
 * no entry before it is still loading. An AdLoadingSession tracks a status per position and one
 * for the whole load, and deliverReadyAd and deliverFailure decide that overall status at most
 * once before calling the LoadCallback. Finished ads that do not win, or that arrive after their
 * timeout, are parked in the shared readyAds map so a later load can reuse them. pendingLoads
 * holds the request id of each entry still awaiting a result, and a result whose id is gone is
 * treated as late.
 */
package app.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.banner.pangle.PangleBannerLoader;
import app.ads.cache.CachedAd;
import app.ads.cache.CachedAdImpl;
import app.ads.config.AdLoaderConfig;
import adshow.AdLoadHost;
import adshow.DefaultAdLoader;
import unity.UnityBannerLoader;
import app.events.AdImpressionTracker;
import com.gallarel.android.ad.base.AdLoadingSession;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public final class BannerLoader {

    /**
     * Outcome of one loadAds call: onAdReady with the winning ad, or onNoAd when the list is empty
     * or no entry is left loading and none could be delivered.
     */
    public interface LoadCallback {

        void onAdReady(@NonNull CachedAd readyAd);

        void onNoAd();
    }

    public final Handler handler;

    public final AdImpressionTracker eventReporter;
    public final AdLoaderConfig adConfig;
    /**
     * Shared with other loaders. It holds finished ads that were not delivered, keyed by their ad
     * entry, for reuse by a later load.
     */
    public final WeakHashMap<AdInfo, CachedAd> readyAds;
    /**
     * Maps a request id to the platform loader of each load still awaiting a result. An id missing
     * from this map marks a result as late.
     */
    public final WeakHashMap<String, AdLoadHost> pendingLoads = new WeakHashMap<>();

    public BannerLoader(
            @NonNull AdImpressionTracker eventReporter,
            @NonNull AdLoaderConfig adConfig,
            @NonNull Handler handler,
            @NonNull WeakHashMap<AdInfo, CachedAd> readyAds) {
        this.eventReporter = eventReporter;
        this.adConfig = adConfig;
        this.handler = handler;
        this.readyAds = readyAds;
    }

    public final void loadAds(final @NonNull Activity activity,
            @NonNull final AdSession adSession,
            @NonNull final LoadCallback loadCallback) {
        final List<AdInfo> adInfos = adSession.getAdInfos();
        if (adInfos.isEmpty()) {
            loadCallback.onNoAd();
            return;
        }
        // Per-call status tracker, shared by all listeners and timeout tasks of this call.
        final AdLoadingSession loadingSession = new AdLoadingSession(adSession.adGroup);
        for (int position = 0; position < adInfos.size(); position++) {
            final AdInfo currentAdInfo = adInfos.get(position);
            CachedAd cachedAd = readyAds.get(currentAdInfo);
            // An ad already parked in readyAds for this entry is reused rather than loaded again.
            if (cachedAd == null || !cachedAd.isReady()) {
                final long startTime = SystemClock.uptimeMillis();

                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put("event", "ad_load_start");
                eventParams.put("placement", adSession.getSlotKey());
                eventParams.put("format", adSession.getAppId());
                eventParams.put("platform", currentAdInfo.getPlatform());
                eventParams.put("unit_id", currentAdInfo.getUnitId());
                eventParams.put("ad_info_index", position);

                eventReporter.sendEvent("ad_event", eventParams);

                // A fresh id for each entry load, used as the key in pendingLoads.
                final String requestId = UUID.randomUUID().toString();
                final int index = position;
                // No timeout task is created when the config's timeout is zero or negative, so the
                // entry then waits on the platform loader alone.
                final Runnable timeoutTask = adSession.adGroup.getTimeoutInMillis() > 0
                        ? new LoadTimeoutTask(
                                this,
                                loadingSession,
                                adSession,
                                requestId,
                                startTime,
                                index,
                                currentAdInfo,
                                loadCallback,
                                0)
                        : null;

                if (adSession.adGroup.getTimeoutInMillis() > 0 && timeoutTask != null) {
                    handler.postDelayed(timeoutTask, adSession.adGroup.getTimeoutInMillis());
                }

                AdLoadHost.AdLoadListener listener = new AdLoadHost.AdLoadListener() {
                    @Override
                    public void onLoaded(
                            @NonNull AdSession adSession,
                            @NonNull AdInfo adInfo,
                            @NonNull CachedAd cachedAd) {
                        ((CachedAdImpl) cachedAd).index = index;
                        // The id is still pending, so no timeout has fired: the ad is delivered,
                        // the load is reported and the timeout is cancelled. A success that
                        // arrives after a timeout is only parked in readyAds for a later load.
                        if (pendingLoads.containsKey(requestId)) {
                            deliverReadyAd(loadingSession, adSession, index, adInfo, cachedAd, loadCallback);
                            final long duration = SystemClock.uptimeMillis() - startTime;
                            reportSuccess(adSession, adInfo, index, duration);
                            pendingLoads.remove(requestId);
                            if (timeoutTask != null) {
                                handler.removeCallbacks(timeoutTask);
                            }
                        } else {
                            readyAds.put(adInfo, cachedAd);
                        }
                    }

                    @Override
                    public void onFailed(
                            @NonNull AdSession adSession,
                            @NonNull AdInfo adInfo,
                            @Nullable String message) {
                        // A failure that arrives after the timeout has already failed this entry
                        // is ignored.
                        if (pendingLoads.containsKey(requestId)) {
                            deliverFailure(loadingSession, adSession, index, loadCallback);
                            final long duration = SystemClock.uptimeMillis() - startTime;
                            reportFailure(adSession, adInfo, message, index, duration);
                            pendingLoads.remove(requestId);
                            if (timeoutTask != null) {
                                handler.removeCallbacks(timeoutTask);
                            }
                        }
                    }
                };

                AdLoadHost loader;
                // Without a platform config every entry uses the default loader. With one, two
                // named platforms get dedicated banner loaders.
                if (adConfig.platformConfig != null) {
                    switch (currentAdInfo.getPlatform()) {
                        case "pangle":
                            loader = new PangleBannerLoader(adSession, currentAdInfo, listener);
                            break;
                        case "unity":
                            loader = new UnityBannerLoader(adSession, currentAdInfo, listener);
                            break;
                        default:
                            loader = new DefaultAdLoader(adSession, currentAdInfo, listener);
                            break;
                    }
                } else {
                    loader = new DefaultAdLoader(adSession, currentAdInfo, listener);
                }
                // Registered before show so that a result delivered during show already counts as
                // pending.
                pendingLoads.put(requestId, loader);
                loader.show(activity);
            } else {
                // Removed from the shared map first, because deliverReadyAd puts it back if it
                // cannot win yet.
                readyAds.remove(currentAdInfo);
                deliverReadyAd(loadingSession, adSession, position, currentAdInfo, cachedAd, loadCallback);
            }
        }
    }

    /**
     * Marks the entry loaded, then resolves the load with this ad if the load is still undecided
     * and no earlier entry is still loading. Otherwise the ad is parked in readyAds. Example: with
     * entries 0 and 1, entry 1 finishes while 0 is still loading, so it is parked. If 0 then
     * fails, deliverFailure hands 1's ad over.
     */
    public final void deliverReadyAd(
            @NonNull AdLoadingSession loadingSession,
            @NonNull AdSession adSession,
            int position,
            @NonNull AdInfo adInfo,
            @NonNull CachedAd cachedAd,
            @NonNull LoadCallback loadCallback) {
        loadingSession.setStatus(position, AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS);
        if (loadingSession.loadingStatus != AdLoadingSession.AdLoadingStatus.LOADING) {
            readyAds.put(adInfo, cachedAd);
            return;
        }
        if (isPrecedingLoadDone(loadingSession, position)) {
            loadingSession.loadingStatus = AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS;
            loadCallback.onAdReady(cachedAd);
        } else {
            readyAds.put(adInfo, cachedAd);
        }
    }

    /**
     * Marks the entry failed and stops if the load is already decided. When no earlier entry is
     * still loading, the first successful entry that findReadyAdInSession finds is claimed from
     * readyAds and delivered. Otherwise the load fails with onNoAd only once no entry is left
     * loading, so statuses of failed then loading leave it open.
     */
    public final void deliverFailure(
            @NonNull AdLoadingSession loadingSession,
            @NonNull AdSession adSession,
            int position,
            @NonNull LoadCallback loadCallback) {
        loadingSession.setStatus(position, AdLoadingSession.AdLoadingStatus.LOAD_FAILURE);
        if (loadingSession.loadingStatus != AdLoadingSession.AdLoadingStatus.LOADING) {
            return;
        }
        if (isPrecedingLoadDone(loadingSession, position)) {
            CachedAd readyAd = findReadyAdInSession(loadingSession);
            if (readyAd != null) {
                readyAds.remove(readyAd.getAdInfo());
                loadingSession.loadingStatus = AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS;
                readyAd.getAdInfo();
                loadCallback.onAdReady(readyAd);
                return;
            }
        }
        boolean isAllDone = true;
        for (int i = 0, n = loadingSession.getAdInfos().size(); i < n; i++) {
            if (loadingSession.getStatus(i) == AdLoadingSession.AdLoadingStatus.LOADING) {
                isAllDone = false;
                break;
            }
        }
        if (isAllDone) {
            loadingSession.loadingStatus = AdLoadingSession.AdLoadingStatus.LOAD_FAILURE;
            loadCallback.onNoAd();
        }
    }

    // Skips failed entries; stops at the first one still loading or already loaded.
    @Nullable
    private CachedAd findReadyAdInSession(@NonNull AdLoadingSession loadingSession) {
        for (int i = 0; i < loadingSession.getAdInfos().size(); i++) {
            AdLoadingSession.AdLoadingStatus status = loadingSession.getStatus(i);
            AdInfo adInfo = (AdInfo) loadingSession.getAdInfos().get(i);
            if (status == AdLoadingSession.AdLoadingStatus.LOADING) {
                return null;
            }
            if (status == AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS) {
                // Returns null if readyAds no longer holds the parked ad for that entry.
                return readyAds.get(adInfo);
            }
        }
        return null;
    }

    /**
     * True when no position before the given one is still LOADING. For position 2 with statuses
     * LOAD_FAILURE then LOADING it returns false, and position 0 has no predecessors.
     */
    public final boolean isPrecedingLoadDone(@NonNull AdLoadingSession loadingSession, int position) {
        if (position == 0) {
            return true;
        }
        for (int i = 0; i < position; i++) {
            if (loadingSession.getStatus(i) == AdLoadingSession.AdLoadingStatus.LOADING) {
                return false;
            }
        }
        return true;
    }

    private void reportSuccess(
            @NonNull AdSession adSession,
            @NonNull AdInfo adInfo,
            int position,
            long duration) {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("event", "ad_load_success");
        eventParams.put("placement", adSession.getSlotKey());
        eventParams.put("format", adSession.getAppId());
        eventParams.put("platform", adInfo.getPlatform());
        eventParams.put("unit_id", adInfo.getUnitId());
        eventParams.put("ad_info_index", position);
        eventParams.put("duration_in_millis", duration);

        eventReporter.sendEvent("ad_event", eventParams);
    }

    private void reportFailure(
            @NonNull AdSession adSession,
            @NonNull AdInfo adInfo,
            @Nullable String message,
            int position,
            long duration) {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("event", "ad_load_failure");
        eventParams.put("message", message);
        eventParams.put("placement", adSession.getSlotKey());
        eventParams.put("format", adSession.getAppId());
        eventParams.put("platform", adInfo.getPlatform());
        eventParams.put("unit_id", adInfo.getUnitId());
        eventParams.put("ad_info_index", position);
        eventParams.put("duration_in_millis", duration);

        eventReporter.sendEvent("ad_event", eventParams);
    }

    /**
     * Package-private so LoadTimeoutTask can report a timed-out entry with the same fields as the
     * success and failure reports.
     */
    void reportTimeout(@NonNull AdSession adSession, @NonNull AdInfo adInfo, int position, long duration) {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("event", "ad_load_timeout");
        eventParams.put("placement", adSession.getSlotKey());
        eventParams.put("format", adSession.getAppId());
        eventParams.put("platform", adInfo.getPlatform());
        eventParams.put("unit_id", adInfo.getUnitId());
        eventParams.put("ad_info_index", position);
        eventParams.put("duration_in_millis", duration);

        eventReporter.sendEvent("ad_event", eventParams);
    }

}

/*
 * Loads an AdSession's prioritized list of ad entries, starting every entry in one pass, and gives
 * the callback the first controller in list order that no earlier entry can still beat. Each entry
 * is either taken from readyAds or started through a platform adapter tracked under a random key
 * in pendingRequests. Listener results flow into onAdLoaded or onAdFailed, which consult canLoadAt
 * and the per-index statuses kept in AdLoadingSession. Results that are not delivered are cached
 * in readyAds for a later session or for the failure cascade in onAdFailed.
 */
package ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import ads.NotAdaptedAdLoader;
import app.adbase.AbstractAdController;
import app.adbase.AdController;
import app.ads.privonor.PrivonorAdLoader;
import app.ads.banner.LoadTimeoutTask;
import app.ads.pangle.PangleAdLoader;
import app.ads.unity.UnityAdLoader;
import app.ads.config.AdLoaderConfig;
import app.events.AdImpressionTracker;
import com.gallarel.android.ad.base.AdLoadingSession;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public final class AdLoader {

    public final AdImpressionTracker analytics;
    public final AdLoaderConfig adConfig;

    public final Handler handler;
    /**
     * A listener result counts only while its key is still here, and the key is removed on the
     * first result, so a repeated success for the same request is cached and a repeated failure is
     * ignored.
     */
    public final WeakHashMap<String, ads.AdLoader> pendingRequests = new WeakHashMap<>();
    /**
     * Loaded controllers not yet handed out, keyed by AdInfo; loadAds reuses a ready one instead
     * of requesting again, and onAdFailed pulls cached successes from here.
     */
    public final WeakHashMap<AdInfo, AdController> readyAds;

    /**
     * Loads ads for the specified {@link AdSession}.
     *
     * @param activity The host activity.
     * @param session  The AdSession object, containing all parameters required for loading ads.
     * @param callback On result callback.
     */
    public final void loadAds(@NonNull final Activity activity, @NonNull final AdSession session, @NonNull final LoadCallback callback) {
        List<AdInfo> infoList = session.getAdInfos();
        if (infoList.isEmpty()) {
            callback.onNoAds();
            return;
        }

        final AdLoadingSession loadingSession = new AdLoadingSession(session.adGroup);

        for (int i = 0, len = infoList.size(); i < len; i++) {
            final int index = i;
            final AdInfo info = infoList.get(i);
            // A ready cached controller for this entry is removed before use so it cannot be
            // handed out twice; one that is present but not ready stays in the map while a fresh
            // load starts.
            AdController adController = readyAds.get(info);
            if (adController != null && adController.isReady()) {
                readyAds.remove(info);
                // Runs synchronously inside the loop, so if index 0 is cached and ready the
                // session resolves before later entries start; those later loads still run, and
                // their results land in readyAds.
                onAdLoaded(loadingSession, session, index, info, adController, callback);
            } else {
                final long startTime = SystemClock.uptimeMillis();
                HashMap<String, Object> params = new HashMap<>();
                params.put("event", "ad_load_start");
                params.put("placement", session.getSlotKey());
                params.put("format", session.getAppId());
                params.put("platform", info.getPlatform());
                params.put("unit_id", info.getUnitId());
                params.put("ad_info_index", index);
                analytics.sendEvent("ad_event", params);

                // A fresh random key per request means a late result from one request never
                // matches another request's entry.
                final String key = UUID.randomUUID().toString();
                // With a timeout of 0 or less, no task is posted and the request has no deadline
                // here; otherwise the task runs on handler after that many milliseconds unless the
                // listener answers first and cancels it.
                final Runnable timeout = session.adGroup.getTimeoutInMillis() > 0 ?
                        new LoadTimeoutTask(this, loadingSession, session, key, startTime, index, info, callback, 1) :
                        null;
                if (session.adGroup.getTimeoutInMillis() > 0 && timeout != null) {
                    handler.postDelayed(timeout, session.adGroup.getTimeoutInMillis());
                }
                ads.AdLoader.AdLoadListener loadListener = new ads.AdLoader.AdLoadListener() {
                    @Override
                    public final void onAdReady(@NonNull final AdSession adSession, @NonNull final AdInfo info, @NonNull final AdController adController) {
                        // 记录广告在列表中的位置。
                        ((AbstractAdController) adController).status = index;
                        // A success whose key is no longer pending is not delivered but kept in
                        // readyAds, where a later loadAds or onAdFailed can still use it.
                        if (pendingRequests.containsKey(key)) {
                            onAdLoaded(loadingSession, session, index, info, adController, callback);
                            long duration = SystemClock.uptimeMillis() - startTime;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("event", "ad_load_success");
                            params.put("placement", adSession.getSlotKey());
                            params.put("format", adSession.getAppId());
                            params.put("platform", info.getPlatform());
                            params.put("unit_id", info.getUnitId());
                            params.put("ad_info_index", index);
                            params.put("duration_in_millis", duration);
                            analytics.sendEvent("ad_event", params);
                            pendingRequests.remove(key);
                            if (timeout != null) {
                                // Cancelling the posted task after delivery keeps the timeout from
                                // firing for a request that has already answered.
                                handler.removeCallbacks(timeout);
                            }
                        } else {
                            readyAds.put(info, adController);
                        }
                    }

                    @Override
                    public final void onAdFailed(@NonNull final AdSession adSession, @NonNull final String errorMessage, @NonNull final AdInfo info) {
                        // A failure whose key is no longer pending is dropped without sending an
                        // event.
                        if (pendingRequests.containsKey(key)) {
                            AdLoader.this.onAdFailed(loadingSession, adSession, index, callback);
                            long duration = SystemClock.uptimeMillis() - startTime;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("event", "ad_load_failure");
                            params.put("message", errorMessage);
                            params.put("placement", adSession.getSlotKey());
                            params.put("format", adSession.getAppId());
                            params.put("platform", info.getPlatform());
                            params.put("unit_id", info.getUnitId());
                            params.put("ad_info_index", index);
                            params.put("duration_in_millis", duration);
                            analytics.sendEvent("ad_event", params);
                            pendingRequests.remove(key);
                            if (timeout != null) {
                                handler.removeCallbacks(timeout);
                            }
                        }
                    }
                };
                ads.AdLoader loader;
                // Without a platformConfig, every entry uses NotAdaptedAdLoader; otherwise the
                // entry's platform string selects one of three adapters, and unknown strings also
                // fall back to NotAdaptedAdLoader.
                if (adConfig.platformConfig == null) {
                    loader = new NotAdaptedAdLoader(session, info, loadListener);
                } else {
                    switch (info.getPlatform()) {
                        case "pangle":
                            loader = new PangleAdLoader(session, info, loadListener);
                            break;

                        case "privonor":
                            loader = new PrivonorAdLoader(session, info, loadListener);
                            break;

                        case "unity":
                            loader = new UnityAdLoader(session, info, loadListener);
                            break;

                        default:
                            loader = new NotAdaptedAdLoader(session, info, loadListener);
                            break;
                    }
                }
                // The key is registered before load() so that a listener answering synchronously
                // inside load() still finds it pending.
                pendingRequests.put(key, loader);
                loader.load();
            }
        }
    }

    /**
     * The map passed in is stored as readyAds, not copied, so loaders built with the same map
     * share cached ads.
     */
    public AdLoader(
            @NonNull AdImpressionTracker reporter,
            @NonNull AdLoaderConfig adConfig,
            @NonNull Handler mainHandler,
            @NonNull WeakHashMap<AdInfo, AdController> pendingAds
    ) {
        this.analytics = reporter;
        this.adConfig = adConfig;
        this.handler = mainHandler;
        this.readyAds = pendingAds;
    }

    /**
     * Decides whether a result at index may settle the session: only when no earlier entry is
     * still LOADING, since a higher-priority entry could still win; e.g. statuses [LOAD_FAILURE,
     * LOADING, LOAD_SUCCESS] give false for index 2 and true for index 1.
     */
    public final boolean canLoadAt(@NonNull AdLoadingSession session, int index) {
        if (index == 0) {
            return true;
        }
        for (int i = 0; i < index; i++) {
            if (session.getStatus(i) == AdLoadingSession.AdLoadingStatus.LOADING) {
                return false;
            }
        }
        return true;
    }

    public final void onAdFailed(@NonNull AdLoadingSession loadingSession, @NonNull AdSession session, int index, @NonNull LoadCallback callback) {
        // 如果广告加载会话已经被取消或加载完成，则不再继续处理。
        loadingSession.setStatus(index, AdLoadingSession.AdLoadingStatus.LOAD_FAILURE);
        if (loadingSession.loadingStatus != AdLoadingSession.AdLoadingStatus.LOADING) {
            return;
        }
        // 查找是否已加载好广告。如果有，将状态设置为加载完成，并触发回调。
        if (canLoadAt(loadingSession, index)) {
            // 依次跳过加载失败的广告；遇到仍在加载的广告或未缓存的成功广告时停止查找。
            for (int i = 0; i < loadingSession.getAdInfos().size(); i++) {
                final AdController adController;
                // E.g. index 0 fails after index 1 has already succeeded and been cached: the scan
                // skips index 0, finds index 1's controller in readyAds and delivers it.
                final AdLoadingSession.AdLoadingStatus status = loadingSession.getStatus(i);
                final AdInfo info = (AdInfo) loadingSession.getAdInfos().get(i);
                if (status == AdLoadingSession.AdLoadingStatus.LOADING) {
                    adController = null;
                } else if (status == AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS) {
                    adController = readyAds.get(info);
                } else {
                    // Every status other than LOADING and LOAD_SUCCESS is skipped, so failed
                    // entries higher in the list never stop the scan.
                    continue;
                }
                if (adController == null) {
                    break;
                }
                // Removed before delivery so loadAds cannot reuse the same controller.
                readyAds.remove(adController.getInfo());
                loadingSession.loadingStatus = AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS;
                adController.getInfo();
                callback.onAdReady(adController);
                return;
            }
        }
        // 是否还有其他正在加载的广告，若没有，则判定为当前会话加载失败。
        boolean failed = true;
        // Also reached when canLoadAt was false; an earlier entry is then LOADING, so this loop
        // finds it and the call ends without a callback. If the scan stopped at a success missing
        // from readyAds and nothing is loading, the session still ends as a failure.
        for (int i = 0; i < loadingSession.getAdInfos().size(); i++) {
            if (loadingSession.getStatus(i) == AdLoadingSession.AdLoadingStatus.LOADING) {
                failed = false;
                break;
            }
        }
        if (failed) {
            loadingSession.loadingStatus = AdLoadingSession.AdLoadingStatus.LOAD_FAILURE;
            callback.onNoAds();
        }
    }

    /**
     * Records a success at index and delivers the controller only while the session is open and no
     * earlier entry is loading; otherwise the controller is cached under its AdInfo. E.g. with
     * index 0 still LOADING, a success at index 1 is cached, and a later failure at index 0
     * delivers it through onAdFailed.
     */
    public final void onAdLoaded(@NonNull AdLoadingSession loadingSession, @NonNull AdSession session, int index, @NonNull AdInfo info, @NonNull AdController adController, @NonNull LoadCallback callback) {
        // 如果广告加载会话已经完成，此次加载结果将被缓存。
        loadingSession.setStatus(index, AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS);
        if (loadingSession.loadingStatus != AdLoadingSession.AdLoadingStatus.LOADING) {
            readyAds.put(info, adController);
        } else {
            if (canLoadAt(loadingSession, index)) {
                // 当最优先的广告加载完成后，会新创建的广告直接输入给调用方，其余已加载好的广告缓存即可。
                loadingSession.loadingStatus = AdLoadingSession.AdLoadingStatus.LOAD_SUCCESS;
                callback.onAdReady(adController);
            } else {
                readyAds.put(info, adController);
            }
        }
    }


    /**
     * Every call from this class either follows an empty list or first moves loadingStatus off
     * LOADING, so one session gets at most one of these calls from these methods.
     */
    public interface LoadCallback {
        // 当前会话已加载好广告时被调用。
        void onAdReady(@NonNull AdController ad);

        // 当前会话加载失败或没有配置任何广告时被调用。
        void onNoAds();
    }
}

/*
 * Routes one session's ad-load result: results that arrive after the session has left LOADING are
 * dropped, and a ready ad is destroyed. During loading, a failure is reported through the
 * listener. A ready ad is tracked as a load_success flow event and passed to the loader for
 * display, or, if the activity is gone, destroyed and reported as a failure.
 */
package ads.loader;

import androidx.annotation.NonNull;

import app.adbase.AdController;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import java.util.Map;

public final class AdSessionCallback implements AdLoader.LoadCallback {
    public final AdSession session;
    public final AdLoaderHolder.LoaderListener callback;

    public AdSessionCallback(AdSession session, AdLoaderHolder.LoaderListener callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onNoAds() {
        // 广告加载失败。
        if (session.status == AdSession.AdStatus.LOADING) {
            ((LoadFailureHandler) callback).reportLoadFailure(session);
        }
    }

    @Override
    public final void onAdReady(@NonNull AdController adController) {
        // 广告加载成功。
        if (session.status == AdSession.AdStatus.LOADING) {
            // Both casts require the listener to be a LoadFailureHandler whose outer is a
            // LoadRegistryCallback; any other type throws ClassCastException.
            RewardedVideoLoader.LoadRegistryCallback loadRegistryCallback = (RewardedVideoLoader.LoadRegistryCallback) ((LoadFailureHandler) callback).outer;
            // When the activity is gone, the ad is destroyed and the load is reported as failed.
            if (loadRegistryCallback.activityRef.get() != null) {
                RewardedVideoLoader loader = loadRegistryCallback.loader;
                AdInfo info = adController.getInfo();
                // The controller's status value is logged under ad_info_index.
                int index = adController.getStatus();
                Map<String, Object> params = loader.createFlowParams(session.getSlotKey(), session.sessionId);
                params.put("flow_step", "load_success");
                params.put("platform", info.getPlatform());
                params.put("unit_id", info.getUnitId());
                params.put("ad_info_index", index);
                loader.eventTracker.sendEvent("ad_flow", params);
                // The controller is not destroyed on this branch; it is handed to showCachedAd.
                loadRegistryCallback.loader.showCachedAd(
                        loadRegistryCallback.activityRef,
                        adController,
                        session,
                        loadRegistryCallback.listener
                );
            } else {
                // The ad is destroyed before the failure is reported.
                adController.destroy();
                ((LoadFailureHandler) callback).reportLoadFailure(session);
            }
        } else {
            // 会话已不在加载中，直接销毁广告。
            adController.destroy();
        }
    }

}

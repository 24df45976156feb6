/*
 * Runs when an entry's load outlasts the config's timeout. It fails that entry in its loader's
 * waterfall, drops the request id from the loader's pending map so any later result is treated as
 * late, and reports an ad_load_timeout event with the elapsed time. The kind field picks which
 * loader type the owner and listener are cast to.
 */
package app.ads.banner;

import android.os.SystemClock;

import com.gallarel.android.ad.base.AdLoadingSession;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import java.util.HashMap;

import ads.loader.AdLoader;

public final class LoadTimeoutTask implements Runnable {
    /**
     * A BannerLoader.LoadCallback when kind is 0, otherwise an AdLoader.LoadCallback.
     */
    public final Object listener;
    public final String requestId;
    /**
     * The uptimeMillis when the load began, which the reported duration is measured from.
     */
    public final long startTime;
    public final AdLoadingSession loadingSession;
    public final AdSession adSession;
    public final AdInfo adInfo;
    public final Object owner;
    public final int index;

    // 0: owner is a BannerLoader, otherwise an AdLoader
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BannerLoader loader = (BannerLoader) owner;
                // The failure is delivered before the id is removed, and a success arriving
                // afterwards is only parked by the listener.
                loader.deliverFailure(loadingSession, adSession, index,
                        (BannerLoader.LoadCallback) listener);
                loader.pendingLoads.remove(requestId);
                long timeoutDuration = SystemClock.uptimeMillis() - startTime;
                loader.reportTimeout(adSession, adInfo, index, timeoutDuration);
                break;
            default:
                // The same steps for an AdLoader, with the timeout event built inline and sent
                // through its analytics tracker.
                AdLoader adLoader = (AdLoader) owner;
                adLoader.onAdFailed(loadingSession, adSession, index,
                        (AdLoader.LoadCallback) listener);
                adLoader.pendingRequests.remove(requestId);
                long duration = SystemClock.uptimeMillis() - startTime;

                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put("event", "ad_load_timeout");
                eventParams.put("placement", adSession.getSlotKey());
                eventParams.put("format", adSession.getAppId());
                eventParams.put("platform", adInfo.getPlatform());
                eventParams.put("unit_id", adInfo.getUnitId());
                eventParams.put("ad_info_index", index);
                eventParams.put("duration_in_millis", duration);

                adLoader.analytics.sendEvent("ad_event", eventParams);

                break;
        }
    }

    public LoadTimeoutTask(
            Object owner,
            AdLoadingSession loadingSession,
            AdSession adSession,
            String requestId,
            long startTime,
            int adInfoIndex,
            AdInfo adInfo,
            Object listener,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.loadingSession = loadingSession;
        this.adSession = adSession;
        this.requestId = requestId;
        this.startTime = startTime;
        this.index = adInfoIndex;
        this.adInfo = adInfo;
        this.listener = listener;
    }
}

/*
 * Runs on the handler after the ad group's timeout if the load attempt at index has not finished;
 * AdLoadCallback cancels it on completion. It marks the index failed, which may let a
 * lower-priority cached ad or an overall failure settle the session. It then removes the request
 * and logs an ad_load_timeout event.
 */
package app.ads.interstitial;

import android.os.SystemClock;

import com.gallarel.android.ad.base.AdLoadingSession;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import java.util.HashMap;

/**
 * Marks a pending ad load as failed once the session's load timeout elapses.
 */
public final class AdTimeoutTask implements Runnable {
    public final AdLoadManager manager;
    public final AdLoadingSession session;
    public final AdSession adSession;
    public final String requestId;
    public final long startTime;
    public final int index;
    public final AdInfo adInfo;
    public final AdLoadManager.Listener listener;

    public AdTimeoutTask(AdLoadManager manager, AdLoadingSession session, AdSession adSession, String requestId, long startTime, int index, AdInfo adInfo, AdLoadManager.Listener listener) {
        this.manager = manager;
        this.session = session;
        this.adSession = adSession;
        this.requestId = requestId;
        this.startTime = startTime;
        this.index = index;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.markFailed(session, index, listener);
        // With the id gone, a later success from the loader skips markReady and is kept in
        // readyAds.
        manager.activeRequests.remove(requestId);

        // Measured from the request start, so it is at least the configured delay, for example
        // about 5000 for a 5000 ms timeout.
        long elapsedTime = SystemClock.uptimeMillis() - startTime;

        HashMap params = androidx.concurrent.futures.a_2.d("event", "ad_load_timeout");
        params.put("placement", adSession.getSlotKey());
        params.put("format", adSession.getAppId());
        params.put("platform", adInfo.getPlatform());
        params.put("unit_id", adInfo.getUnitId());
        params.put("ad_info_index", index);
        params.put("duration_in_millis", elapsedTime);

        manager.analytics.sendEvent("ad_event", params);
    }
}

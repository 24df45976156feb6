/*
 * Receives the outcome of one provider load attempt at waterfall position index and passes it into
 * the AdLoadManager. A result counts only while requestId is still in the manager's
 * activeRequests. In that case the callback updates the loading session through markFailed or
 * markReady, sends an ad_event with the elapsed time, drops the request and cancels the pending
 * timeout. A success that arrives after the request was removed, for example by AdTimeoutTask, is
 * kept in readyAds instead.
 */
package app.ads.interstitial;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads2.ShowableAd;
import ads2.BaseAd;
import app.ads4.AdCallbacks;

import com.gallarel.android.ad.base.AdLoadingSession;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import java.util.HashMap;

/**
 * Adapts low-level {@link AdCallbacks} events into the scheduler's state and emits the instrumentation for each provider attempt.
 */
public final class AdLoadCallback implements AdCallbacks.AdListener2 {
    public final AdLoadManager manager;
    public final int index;
    public final String requestId;
    public final AdLoadingSession loadingSession;
    public final AdSession adSession;
    public final AdLoadManager.Listener listener;
    /**
     * SystemClock.uptimeMillis() taken when the request started; every duration_in_millis is
     * measured from it.
     */
    public final long startTime;
    /**
     * Null when the ad group has no positive timeout, so there is nothing to cancel.
     */
    public final Runnable timeoutTask;

    public AdLoadCallback(AdLoadManager manager, int index, String requestId, AdLoadingSession loadingSession, AdSession adSession, AdLoadManager.Listener listener, long startTime, Runnable timeoutTask) {
        this.manager = manager;
        this.index = index;
        this.requestId = requestId;
        this.loadingSession = loadingSession;
        this.adSession = adSession;
        this.listener = listener;
        this.startTime = startTime;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void onFailure(@NonNull AdSession session, @NonNull AdInfo adInfo, @Nullable String message) {
        // A missing id means the attempt was already settled, for example by the timeout task, so
        // a late failure changes nothing.
        if (manager.activeRequests.containsKey(requestId)) {
            manager.markFailed(loadingSession, index, listener);

            // For example, a start at uptime 1000 and a failure at 3500 report 2500.
            long elapsedTime = SystemClock.uptimeMillis() - startTime;
            HashMap<String, Object> params = new HashMap<>();
            params.put("event", "ad_load_failure");
            params.put("message", message);
            params.put("placement", session.getSlotKey());
            params.put("format", session.getAppId());
            params.put("platform", adInfo.getPlatform());
            params.put("unit_id", adInfo.getUnitId());
            params.put("ad_info_index", index);
            params.put("duration_in_millis", elapsedTime);
            manager.analytics.sendEvent("ad_event", params);

            manager.activeRequests.remove(requestId);
            // Cancelling stops the timeout from later marking this index failed a second time.
            if (timeoutTask != null) {
                manager.handler.removeCallbacks(timeoutTask);
            }
        }
    }

    @Override
    public void onSuccess(@NonNull AdSession session, @NonNull AdInfo adInfo, @NonNull ShowableAd ad) {
        ((BaseAd) ad).value = index;

        if (manager.activeRequests.containsKey(requestId)) {
            manager.markReady(loadingSession, index, adInfo, ad, listener);

            long elapsedTime = SystemClock.uptimeMillis() - startTime;
            HashMap<String, Object> params = new HashMap<>();
            params.put("event", "ad_load_success");
            params.put("placement", session.getSlotKey());
            params.put("format", session.getAppId());
            params.put("platform", adInfo.getPlatform());
            params.put("unit_id", adInfo.getUnitId());
            params.put("ad_info_index", index);
            params.put("duration_in_millis", elapsedTime);
            manager.analytics.sendEvent("ad_event", params);

            manager.activeRequests.remove(requestId);
            if (timeoutTask != null) {
                manager.handler.removeCallbacks(timeoutTask);
            }
        } else {
            manager.readyAds.put(adInfo, ad);
        }
    }
}

/*
 * Handles the result of an ad-config request made for one rewarded-video load attempt, reading and
 * writing state owned by the loader: currentSession, adConfigStore, lastShowTimes and
 * eventTracker. On success it stores the returned config for the placement, logs an "ad_flow"
 * event, records the placement's time and then resumes loading through loadFromCacheOrFetch. On
 * failure it resumes loading under the same session check and logs the failure message.
 */
package ads.loader;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.ad.base.AdSession;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdConfigCallback implements RewardedVideoLoader.LoadCallback {

    @NonNull
    public final RewardedVideoLoader loader;
    @NonNull
    public final String placement;
    @NonNull
    public final String sessionId;
    @NonNull
    public final WeakReference<Activity> activityRef;
    @NonNull
    public final String sessionKey;
    @NonNull
    public final RewardedVideoLoader.RewardedEventListener listener;

    public AdConfigCallback(@NonNull final RewardedVideoLoader loader, @NonNull final String placement,
                            @NonNull final String sessionId, @NonNull final WeakReference<Activity> activityRef,
                            @NonNull final String sessionKey,
                            @NonNull final RewardedVideoLoader.RewardedEventListener listener) {
        this.loader = loader;
        this.placement = placement;
        this.sessionId = sessionId;
        this.activityRef = activityRef;
        this.sessionKey = sessionKey;
        this.listener = listener;
    }

    @Override
    public void onFailure(@Nullable final String message) {
        final AdSession currentSession = this.loader.currentSession;
        // The attempt continues only if the loader's current session is still this request's and
        // LOADING, so an attempt that was superseded, dismissed or played is not resumed.
        if (currentSession != null && sessionId.equals(currentSession.sessionId)
                && currentSession.status == AdSession.AdStatus.LOADING) {
            // After a failure the attempt continues without a newly stored config.
            RewardedVideoLoader.loadFromCacheOrFetch(loader, activityRef, placement, currentSession, sessionKey,
                    listener);
        }
        // The failure event is sent whether or not the attempt was resumed.
        final Map<String, Object> launchParams = this.loader.createFlowParams(placement, sessionId);
        launchParams.put("flow_step", "get_ad_config_failure");
        launchParams.put("message", message);
        this.loader.eventTracker.sendEvent("ad_flow", launchParams);
    }

    @Override
    public void onSuccess(@NonNull final String adStoreString) {
        // Stored before the session check, so the config is kept even when this attempt was
        // superseded.
        this.loader.adConfigStore.setAdConfig(placement, adStoreString);
        final Map<String, Object> launchParams = this.loader.createFlowParams(placement, sessionId);
        launchParams.put("flow_step", "get_ad_config_success");
        this.loader.eventTracker.sendEvent("ad_flow", launchParams);
        // uptimeMillis stops during deep sleep, so this value is comparable only with other uptime
        // readings.
        this.loader.lastShowTimes.put(placement, SystemClock.uptimeMillis());
        final AdSession currentSession = this.loader.currentSession;
        // Same guard as onFailure, applied after the stores so they happen regardless of the
        // session.
        if (currentSession != null && sessionId.equals(currentSession.sessionId)
                && currentSession.status == AdSession.AdStatus.LOADING) {
            RewardedVideoLoader.loadFromCacheOrFetch(loader, activityRef, placement, currentSession, sessionKey,
                    listener);
        }
    }
}

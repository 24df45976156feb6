/*
 * Marks an AdSession as failed and, while the host activity is still reachable, tells the
 * registered listener and sends an ad_flow load_failure event through the RewardedVideoLoader
 * behind outer.
 */
package ads.loader;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;

import java.util.Map;

public final class LoadFailureHandler implements AdLoaderHolder.LoaderListener {

    public final AdSessionRegistry.RegistryCallback outer;

    public LoadFailureHandler(AdSessionRegistry.RegistryCallback outer, String key) {
        this.outer = outer;
    }

    public final void reportLoadFailure(@NonNull final AdSession session) {
        // Set before the activity check so the session leaves LOADING even when nobody is told;
        // AdSessionCallback then ignores later failures and destroys any ad that still arrives.
        session.status = AdSession.AdStatus.LOAD_FAILED;
        String placement = session.getSlotKey();
        String sessionId = session.sessionId;
        RewardedVideoLoader.LoadRegistryCallback loadRegistryCallback = (RewardedVideoLoader.LoadRegistryCallback) outer;
        if (loadRegistryCallback.activityRef.get() != null) {
            loadRegistryCallback.listener.onLoadFailed(
                    placement, sessionId, session.placementId);
            RewardedVideoLoader loader = loadRegistryCallback.loader;
            Map<String, Object> params = loader.createFlowParams(placement, sessionId);
            params.put("flow_step", "load_failure");
            loader.eventTracker.sendEvent("ad_flow", params);
        }
    }
}

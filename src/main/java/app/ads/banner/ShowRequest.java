/*
 * Carries the fetch flow callback for one banner show request and handles load failure by marking
 * the session failed, telling the show callback and logging an ad_flow load_failure event.
 */
package app.ads.banner;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;

import java.util.Map;

public final class ShowRequest implements PlacementLoaderHolder.LoaderCallback {

    public final PlacementHolderRegistry.FlowCallback callback;

    public ShowRequest(PlacementHolderRegistry.FlowCallback callback, String container) {
        this.callback = callback;
    }

    public final void onLoadFailed(@NonNull AdSession session) {
        // The status is set before the activity check, so the session is marked failed even when
        // the activity is gone, and a later onAdReady destroys its ad.
        session.status = AdSession.AdStatus.LOAD_FAILED;
        PlacementHolderRegistry.FlowCallback flowCallback = this.callback;
        String slotKey = session.getSlotKey();
        String sessionId = session.sessionId;
        BannerController.FetchFlowCallback fetchFlowCallback = (BannerController.FetchFlowCallback) flowCallback;
        // With the activity collected, no callback or event follows.
        if (fetchFlowCallback.activityRef.get() != null) {
            String placementId = fetchFlowCallback.adSession.placementId;
            fetchFlowCallback.showCallback.onLoadFailed();
            BannerController bannerController = fetchFlowCallback.controller;
            Map createBaseEvent = bannerController.buildTrackingParams(slotKey, sessionId);
            createBaseEvent.put("flow_step", "load_failure");
            bannerController.analytics.sendEvent("ad_flow", createBaseEvent);
        }
    }
}

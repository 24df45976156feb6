/*
 * Receives the result of a banner load for one ad session and routes it onward. A ready ad is used
 * only while the session is still loading: it is logged as a load success and shown through the
 * controller that started the fetch. Otherwise it is destroyed, and missing ads or a gone activity
 * are reported to the show request as load failures.
 */
package app.ads.banner;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import java.util.Map;

import app.ads.cache.CachedAd;

public final class LoadResultHandler implements BannerLoader.LoadCallback {
    public final AdSession session;
    public final PlacementLoaderHolder.LoaderCallback listener;

    public LoadResultHandler(AdSession session, PlacementLoaderHolder.LoaderCallback listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public final void onAdReady(@NonNull CachedAd ad) {
        AdSession session = this.session;
        // A session no longer in LOADING gets a late result, so the ad is destroyed at the end
        // instead of shown.
        if (session.status == AdSession.AdStatus.LOADING) {
            // Both casts assume the listener is a ShowRequest whose callback is a
            // FetchFlowCallback; any other type throws ClassCastException.
            ShowRequest showRequest = (ShowRequest) this.listener;
            BannerController.FetchFlowCallback fetchFlowCallback = (BannerController.FetchFlowCallback) showRequest.callback;
            // When the activity is gone, the ad is destroyed and the load is reported as failed.
            if (fetchFlowCallback.activityRef.get() != null) {
                BannerController bannerController = fetchFlowCallback.controller;
                AdInfo info = ad.getAdInfo();
                int index = ad.getIndex();
                // The success event is sent before showAd so it is logged even if showing fails.
                Map createBaseEvent = bannerController.buildTrackingParams(session.getSlotKey(), session.sessionId);
                createBaseEvent.put("flow_step", "load_success");
                createBaseEvent.put("platform", info.getPlatform());
                createBaseEvent.put("unit_id", info.getUnitId());
                createBaseEvent.put("ad_info_index", Integer.valueOf(index));
                bannerController.analytics.sendEvent("ad_flow", createBaseEvent);
                fetchFlowCallback.controller.showAd(fetchFlowCallback.activityRef, fetchFlowCallback.container, ad, session, fetchFlowCallback.showCallback);
                return;
            }
            ad.destroy();
            showRequest.onLoadFailed(session);
            return;
        }
        ad.destroy();
    }

    @Override
    public final void onNoAd() {
        AdSession session = this.session;
        // No-ad results are reported only for a session still loading; later ones are ignored.
        if (session.status == AdSession.AdStatus.LOADING) {
            ((ShowRequest) this.listener).onLoadFailed(session);
        }
    }
}

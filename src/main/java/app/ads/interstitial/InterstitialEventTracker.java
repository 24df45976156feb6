/*
 * Listens to one shown interstitial and reports its lifecycle. Click, dismiss and impression each
 * call a JavaScript function on the observing web fragment with the placement, session id and
 * placementId, provided the fragment still exists and has a context. Each then sends an ad_flow
 * event built from InterstitialAdManager.createFlowParams. A show failure only sends the event,
 * and an impression with a positive eCPM also reports revenue.
 */
package app.ads.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads2.ShowableAd;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.util.Map;

import org.json.JSONObject;

/**
 * Forwards interstitial lifecycle events to the observing web page and logs them as ad flow events.
 */
public final class InterstitialEventTracker implements ShowableAd.AdEventListener {
    public final InterstitialAdManager manager;
    /**
     * Expected to be a WheelWebViewFragment.ShareActionListener; any other Observer makes the
     * casts in the handlers throw ClassCastException.
     */
    public final InterstitialAdManager.Observer fragmentRef;

    /**
     * The ad this tracker was created for; its getState() supplies ad_info_index in every event.
     */
    public final ShowableAd ad;

    public InterstitialEventTracker(InterstitialAdManager manager, InterstitialAdManager.Observer fragmentRef, ShowableAd ad) {
        this.manager = manager;
        this.fragmentRef = fragmentRef;
        this.ad = ad;
    }

    @Override
    public void onClick(@NonNull AdSession session, @NonNull AdInfo adInfo) {
        String placement = session.getSlotKey();
        String adSessionId = session.sessionId;
        String extra = session.placementId;
        WheelWebViewFragment.ShareActionListener listener = (WheelWebViewFragment.ShareActionListener) fragmentRef;
        // The reference can yield null once the fragment is gone, and a fragment without a context
        // is not attached, so no script runs in either case.
        if (listener.fragmentRef.get() != null) {
            WheelWebViewFragment fragment = listener.fragmentRef.get();
            if (fragment.getContext() != null) {
                // JSONObject.quote turns each value into a quoted, escaped JSON string literal,
                // for example placement home becomes "home" and the script reads
                // javascript:onInterstitialAdClick("home", ...).
                String script = String.format("%s(%s, %s, %s)", "javascript:onInterstitialAdClick", JSONObject.quote(placement), JSONObject.quote(adSessionId), JSONObject.quote(extra));
                fragment.evaluateScript(script, null);
            }
        }

        int index = ad.getState();
        Map<String, Object> params = manager.createFlowParams(session.getSlotKey(), session.sessionId);
        params.put("flow_step", "click");
        params.put("platform", adInfo.getPlatform());
        params.put("unit_id", adInfo.getUnitId());
        params.put("ad_info_index", index);
        // Sent under the ad_flow name, apart from the ad_event records written while loading.
        manager.analytics.sendEvent("ad_flow", params);
    }

    @Override
    public void onDismiss(@NonNull AdSession session, @NonNull AdInfo adInfo) {
        String placement = session.getSlotKey();
        String adSessionId = session.sessionId;
        String extra = session.placementId;
        WheelWebViewFragment.ShareActionListener listener = (WheelWebViewFragment.ShareActionListener) fragmentRef;
        if (listener.fragmentRef.get() != null) {
            WheelWebViewFragment fragment = listener.fragmentRef.get();
            if (fragment.getContext() != null) {
                // Same guard and quoting as in onClick; only the JavaScript function name differs.
                String script = String.format("%s(%s, %s, %s)", "javascript:onInterstitialAdDismiss", JSONObject.quote(placement), JSONObject.quote(adSessionId), JSONObject.quote(extra));
                fragment.evaluateScript(script, null);
            }
        }

        int index = ad.getState();
        Map<String, Object> params = manager.createFlowParams(session.getSlotKey(), session.sessionId);
        params.put("flow_step", "dismiss");
        params.put("platform", adInfo.getPlatform());
        params.put("unit_id", adInfo.getUnitId());
        params.put("ad_info_index", index);
        manager.analytics.sendEvent("ad_flow", params);
    }

    @Override
    public void onImpression(@NonNull AdSession session, @NonNull AdInfo adInfo) {
        String placement = session.getSlotKey();
        String adSessionId = session.sessionId;
        String extra = session.placementId;
        WheelWebViewFragment.ShareActionListener listener = (WheelWebViewFragment.ShareActionListener) fragmentRef;
        if (listener.fragmentRef.get() != null) {
            WheelWebViewFragment fragment = listener.fragmentRef.get();
            if (fragment.getContext() != null) {
                String script = String.format("%s(%s, %s, %s)", "javascript:onInterstitialAdImpression", JSONObject.quote(placement), JSONObject.quote(adSessionId), JSONObject.quote(extra));
                fragment.evaluateScript(script, null);
            }
        }

        int index = ad.getState();
        Map<String, Object> params = manager.createFlowParams(session.getSlotKey(), session.sessionId);
        params.put("flow_step", "impression");
        params.put("platform", adInfo.getPlatform());
        params.put("unit_id", adInfo.getUnitId());
        params.put("ad_info_index", index);
        manager.analytics.sendEvent("ad_flow", params);

        // eCPM is revenue per thousand impressions, so one impression earns eCPM / 1000, for
        // example 2.5 gives 0.0025. An eCPM of zero or below skips trackAdImpression.
        if (adInfo.getEcpm() > 0.0) {
            double revenue = adInfo.getEcpm() / 1000.0;
            manager.analytics.trackAdImpression(session.getSlotKey(), "interstitial_ad", session.sessionId, index, adInfo, revenue);
        }
    }

    @Override
    public void onShowFailure(@NonNull AdSession session, @NonNull AdInfo adInfo, @Nullable String message) {
        // No web callback is made here; message may be null and is logged as given.
        int index = ad.getState();
        Map<String, Object> params = manager.createFlowParams(session.getSlotKey(), session.sessionId);
        params.put("flow_step", "show_failure");
        params.put("platform", adInfo.getPlatform());
        params.put("unit_id", adInfo.getUnitId());
        params.put("ad_info_index", index);
        params.put("message", message);
        manager.analytics.sendEvent("ad_flow", params);
    }
}

/*
 * Shows a preloaded interstitial for a placement and reports each step as an ad_flow analytics
 * event sharing one random session id. The flow sends start, then looks up the placement's config.
 * It takes the head ad from that placement's pending queue. If that ad is ready, it attaches a
 * playing session, sends cache_available and shows the ad with an InterstitialEventTracker. When
 * there is no config, an empty ad info list, or no ready ad, the page is told through
 * onInterstitialAdLoadFailure.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.ads.interstitial.AdQueue;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.InterstitialEventTracker;
import ads2.ShowableAd;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdConfig;
import com.gallarel.android.models.AdConfigValue;
import com.gallarel.android.models.AdInfo;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class ShowInterstitialAdAction extends WebAction {
    public final ActionTarget fragment;
    public final String placement;
    public final String extra;

    public ShowInterstitialAdAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
        super(context);
        this.fragment = fragment;
        this.placement = data.getQueryParameter("placement");
        this.extra = data.getQueryParameter("extra");
    }

    @Override
    public void run() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getActivity() != null) {
            InterstitialAdManager manager = fragment.interstitialAdManager;
            FragmentActivity activity = fragment.getActivity();
            WheelWebViewFragment.ShareActionListener callback = new WheelWebViewFragment.ShareActionListener(fragment);
            // One UUID per request ties together all ad_flow events for this attempt.
            String sessionId = UUID.randomUUID().toString();
            Map<String, Object> startParams = manager.createFlowParams(placement, sessionId);
            startParams.put("flow_step", "start");
            manager.analytics.sendEvent("ad_flow", startParams);
            AdConfig config = manager.adRepository.getAdConfig(placement);
            boolean shown;
            // A missing config or an empty ad info list goes straight to failure, without creating
            // a session or sending an empty_cache event.
            if (config != null && !((AdConfigValue) config).adInfos.isEmpty()) {
                AdSession session = new AdSession(sessionId, config, extra);
                AdQueue queue = (AdQueue) manager.loaderRegistry.queues.get(placement);
                ShowableAd ad;
                if (queue != null) {
                    if (queue.pending.isEmpty()) {
                        ad = null;
                    } else {
                        // The head ad is removed from the queue before its readiness is checked,
                        // so an ad that is not ready is gone from the queue anyway.
                        ad = (ShowableAd) queue.pending.remove(0);
                    }
                    if (ad == null || !ad.isReady()) {
                        ad = null;
                    }
                } else {
                    ad = null;
                }
                if (ad != null) {
                    session.status = AdSession.AdStatus.PLAYING;
                    ad.setSession(session);
                    AdInfo info = ad.getAdInfo();
                    int adInfoIndex = ad.getState();
                    // This event is keyed by the session's slot key rather than the placement. It
                    // also adds the platform, the unit id and the ad's state as ad_info_index.
                    Map<String, Object> cacheParams = manager.createFlowParams(session.getSlotKey(), sessionId);
                    cacheParams.put("flow_step", "cache_available");
                    cacheParams.put("platform", info.getPlatform());
                    cacheParams.put("unit_id", info.getUnitId());
                    cacheParams.put("ad_info_index", adInfoIndex);
                    manager.analytics.sendEvent("ad_flow", cacheParams);
                    ad.show(activity, new InterstitialEventTracker(manager, callback, ad));
                    shown = true;
                } else {
                    Map<String, Object> emptyParams = manager.createFlowParams(placement, sessionId);
                    emptyParams.put("flow_step", "empty_cache");
                    manager.analytics.sendEvent("ad_flow", emptyParams);
                    // The session is marked LOAD_FAILED, but it is not attached to any ad on this
                    // path.
                    session.status = AdSession.AdStatus.LOAD_FAILED;
                    shown = false;
                }
            } else {
                shown = false;
            }
            // A shown ad reports through the tracker and callback, so only the not-shown path
            // answers the page here.
            if (!shown) {
                fragment.evaluateScript(String.format("%s(%s, %s)", "javascript:onInterstitialAdLoadFailure",
                        jsString(placement), jsString(extra)), null);
            }
        }
    }

    /**
     * String.valueOf turns null into "null" before quoting, so the script always receives a
     * quoted, escaped JS string literal.
     */
    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value));
    }
}

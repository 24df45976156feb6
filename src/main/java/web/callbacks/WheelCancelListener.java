/*
 * Cancels a pending rewarded video load when the dialog is cancelled. A session still in LOADING
 * is set back to IDLE, the page is told through the loader's listener, and an ad_flow analytics
 * event with flow_step cancel is sent. A missing loader or session, or any other status, leaves
 * everything unchanged.
 */
package web.callbacks;

import android.content.DialogInterface;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.util.Map;

import ads.loader.RewardedVideoLoader;

public final class WheelCancelListener implements DialogInterface.OnCancelListener {
    public final WheelWebViewFragment fragment;

    public WheelCancelListener(WheelWebViewFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onCancel(DialogInterface iface) {
        RewardedVideoLoader loader = fragment.rewardedVideoLoader;
        if (loader != null) {
            AdSession session = loader.currentSession;
            // Only a load in progress can be canceled
            if (session != null && session.status == AdSession.AdStatus.LOADING) {
                // The status is reset before anything is notified, so the session no longer reads
                // as loading while the cancel is reported.
                session.status = AdSession.AdStatus.IDLE;
                RewardedVideoLoader.RewardedEventListener listener = loader.listener;
                if (listener != null) {
                    String placement = session.getSlotKey();
                    AdSession current = loader.currentSession;
                    String sessionId = current.sessionId;
                    String adUnitId = current.placementId;
                    // The listener must be a RewardedVideoCallback; any other type makes this cast
                    // throw ClassCastException.
                    WheelWebViewFragment.RewardedVideoCallback callback = (WheelWebViewFragment.RewardedVideoCallback) listener;
                    // The script runs in the fragment the callback refers to, which need not be
                    // this.fragment, and only while that fragment still has a context.
                    if (callback.fragmentRef.get() != null) {
                        WheelWebViewFragment target = callback.fragmentRef.get();
                        if (target.getContext() != null) {
                            target.evaluateScript(String.format("%s(\"%s\", \"%s\", \"%s\")",
                                    "javascript:onRewardedVideoAdLoadCanceled", placement, sessionId, adUnitId), null);
                        }
                    }
                }
                // This event is sent even when no listener is set.
                Map<String, Object> params = loader.createFlowParams(loader.currentSession.getSlotKey(), loader.currentSession.sessionId);
                params.put("flow_step", "cancel");
                loader.eventTracker.sendEvent("ad_flow", params);
            }
        }
    }
}

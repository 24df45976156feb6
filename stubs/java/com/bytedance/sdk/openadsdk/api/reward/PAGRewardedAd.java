// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): rewarded ad. It fetches nothing: a load
// for a slot id after init (with or without bid markup) answers an ad, a show plays it through, grants the reward and dismisses.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        if (!PAGSdk.isInitSuccess()) {
            listener.onError(PAGSdk.INIT_LOCAL_FAIL_CODE, "sdk not initialised");
        } else if (placementId == null || placementId.isEmpty()) {
            listener.onError(40006, "slot id is empty");
        } else {
            listener.onAdLoaded(new PAGRewardedAd());
        }
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
            listener.onUserEarnedReward(new PAGRewardItem(1, "reward"));
            listener.onAdDismissed();
        }
    }
}

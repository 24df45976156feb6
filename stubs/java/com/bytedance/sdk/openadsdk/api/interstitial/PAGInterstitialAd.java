// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): interstitial ad. It fetches nothing: a load
// for a slot id after init (with or without bid markup) answers an ad, a show plays it through to dismissal.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        if (!PAGSdk.isInitSuccess()) {
            listener.onError(PAGSdk.INIT_LOCAL_FAIL_CODE, "sdk not initialised");
        } else if (placementId == null || placementId.isEmpty()) {
            listener.onError(40006, "slot id is empty");
        } else {
            listener.onAdLoaded(new PAGInterstitialAd());
        }
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdDismissed();
        }
    }
}

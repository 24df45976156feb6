// Stand-in for Pangle's interstitial load listener (com.bytedance.sdk.openadsdk.api.interstitial).
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGInterstitialAdLoadListener extends PAGLoadListener<PAGInterstitialAd> {
}

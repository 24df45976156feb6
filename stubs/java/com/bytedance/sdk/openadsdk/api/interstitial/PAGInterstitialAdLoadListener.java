// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): interstitial load callbacks.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener extends com.bytedance.sdk.openadsdk.api.PAGLoadListener<PAGInterstitialAd> {
}

// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): interstitial show callbacks.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener extends com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener {
}

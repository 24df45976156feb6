// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): rewarded load callbacks.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener extends com.bytedance.sdk.openadsdk.api.PAGLoadListener<PAGRewardedAd> {
}

// Stand-in for Pangle's rewarded load listener (com.bytedance.sdk.openadsdk.api.reward).
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGRewardedAdLoadListener extends PAGLoadListener<PAGRewardedAd> {
}

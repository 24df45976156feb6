// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): rewarded show callbacks.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener extends com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener {
    void onUserEarnedReward(PAGRewardItem item);

    void onUserEarnedRewardFail(int code, String message);
}

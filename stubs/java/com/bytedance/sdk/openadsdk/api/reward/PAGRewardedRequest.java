// Stand-in for Pangle's rewarded request (com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest).
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGRequest;

public class PAGRewardedRequest extends PAGRequest {
}

// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): rewarded request.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest extends com.bytedance.sdk.openadsdk.api.PAGRequest {
}

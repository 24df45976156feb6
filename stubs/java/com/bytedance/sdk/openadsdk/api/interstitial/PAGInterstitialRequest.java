// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): interstitial request.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest extends com.bytedance.sdk.openadsdk.api.PAGRequest {
}

// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): banner load callbacks.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener extends com.bytedance.sdk.openadsdk.api.PAGLoadListener<PAGBannerAd> {
}

// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): banner show callbacks.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener extends com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener {
}

// Stand-in for Pangle's show callback (com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener).
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}

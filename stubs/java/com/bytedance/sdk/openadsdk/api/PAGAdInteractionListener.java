// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): show callbacks.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}

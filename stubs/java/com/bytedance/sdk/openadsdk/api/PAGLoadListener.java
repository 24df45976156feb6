// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): load callbacks.
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}

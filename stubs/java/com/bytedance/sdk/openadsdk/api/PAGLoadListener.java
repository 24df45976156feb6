// Stand-in for Pangle's load callback (com.bytedance.sdk.openadsdk.api.PAGLoadListener).
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}

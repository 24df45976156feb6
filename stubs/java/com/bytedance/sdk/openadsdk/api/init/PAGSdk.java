// Stand-in for Pangle SDK (com.bytedance.sdk.openadsdk): init answers through its callback; an
// app id is all it checks.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public class PAGSdk {
    public static final int INIT_LOCAL_FAIL_CODE = 4000;
    private static volatile boolean initSuccess;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            callback.fail(INIT_LOCAL_FAIL_CODE, "app id is empty");
            return;
        }
        initSuccess = true;
        com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd.setContext(context.getApplicationContext());
        callback.success();
    }

    public static boolean isInitSuccess() { return initSuccess; }

    /**
     * Returns a fixed string once init has succeeded, where the real SDK generates a bidding
     * token.
     */
    public static String getBiddingToken() { return initSuccess ? "pangle-bidding-token" : null; }
}

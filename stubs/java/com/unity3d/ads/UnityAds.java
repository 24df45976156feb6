// Stand-in for Unity Ads (com.unity3d.ads.UnityAds), which no registry here serves. It has no ad
// server: initialize succeeds, every load answers "loaded" and every show plays through, each
// answer posted to the main looper as the SDK does.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static boolean initialized;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (gameId == null || gameId.isEmpty()) {
            if (listener != null) {
                MAIN.post(() -> listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Empty game id"));
            }
            return;
        }
        initialized = true;
        if (listener != null) {
            MAIN.post(listener::onInitializationComplete);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (!initialized) {
            MAIN.post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized"));
            return;
        }
        MAIN.post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!initialized) {
            MAIN.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized"));
            return;
        }
        MAIN.post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    /**
     * Answers the listener on the main looper with a bidding token: none (null) before initialize,
     * as the SDK does, else this stand-in's token for the process (there is no token server).
     */
    public static void getToken(IUnityAdsTokenListener listener) {
        MAIN.post(() -> listener.onUnityAdsTokenReady(initialized ? TOKEN : null));
    }

    private static final String TOKEN = java.util.UUID.randomUUID().toString();
}

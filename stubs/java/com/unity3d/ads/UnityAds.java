// Stand-in for Unity Ads' com.unity3d.ads.UnityAds (SDK not served): only the members called.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }
}

// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): full-screen
// ad events, empty by default as in the SDK.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

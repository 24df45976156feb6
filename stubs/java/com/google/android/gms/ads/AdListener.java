// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads): play-services-ads 19.0.1, the
// only version served, lacks the classes the code calls (InterstitialAd.load, RewardedAd.load,
// FullScreenContentCallback, OnUserEarnedRewardListener). It has no ad server: banner events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}

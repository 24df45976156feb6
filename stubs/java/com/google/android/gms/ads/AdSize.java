// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads): play-services-ads 19.0.1, the
// only version served, lacks the classes the code calls (InterstitialAd.load, RewardedAd.load,
// FullScreenContentCallback, OnUserEarnedRewardListener). It has no ad server: a banner size.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

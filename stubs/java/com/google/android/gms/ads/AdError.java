// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads): play-services-ads 19.0.1, the
// only version served, lacks the classes the code calls (InterstitialAd.load, RewardedAd.load,
// FullScreenContentCallback, OnUserEarnedRewardListener). It has no ad server: the error a load gets.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}

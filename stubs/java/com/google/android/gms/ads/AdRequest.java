// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads): play-services-ads 19.0.1, the
// only version served, lacks the classes the code calls (InterstitialAd.load, RewardedAd.load,
// FullScreenContentCallback, OnUserEarnedRewardListener). It has no ad server: a request only
// carries what the caller set.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.query.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public final String requestAgent;
    public final String adString;
    public final AdInfo adInfo;
    public final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Builder builder) {
        requestAgent = builder.requestAgent;
        adString = builder.adString;
        adInfo = builder.adInfo;
        networkExtras = builder.networkExtras;
    }

    public static class Builder {
        String requestAgent;
        String adString;
        AdInfo adInfo;
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    /** The stand-in's answer to a load: an ad when the request names an ad (string or info), else no fill. */
    public static boolean fills(AdRequest request) {
        return request.adString != null || (request.adInfo != null && request.adInfo.getAdString() != null);
    }
}

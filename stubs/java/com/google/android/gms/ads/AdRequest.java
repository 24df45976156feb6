// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): a request carries the
// request agent, per-adapter extras and the SCAR ad string; nothing is fetched.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final String requestAgent;
    private final String adString;
    private final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Builder builder) {
        requestAgent = builder.requestAgent;
        adString = builder.adString;
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public String getAdString() {
        return adString;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {
        private String requestAgent;
        private String adString;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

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

        /** A query-info request (GMA's hidden API the SCAR loaders use) carries the ad string it answers. */
        public Builder setAdInfo(com.google.android.gms.ads.query.AdInfo adInfo) {
            this.adString = adInfo.getAdString();
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

/*
 * Builds AdMob ad requests from an AdConfig. createRequestBuilder sets the request agent and a
 * fixed adapter extras bundle, and the two build methods finish that builder, one as is and one
 * with an ad string added first.
 */
package app.ads2;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.util.Objects;

import ib.AdConfig;

public final class AdRequestFactory {
    public AdConfig config;

    public AdRequestFactory(AdConfig settings) {
        config = settings;
    }

    public final AdRequest.Builder createRequestBuilder() {
        // config is read on every call, so assigning a new AdConfig to the public field changes
        // requests built after that.
        AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(config.requestAgent);
        Class<AdMobAdapter> adapterClass = AdMobAdapter.class;
        Objects.requireNonNull(config);
        Bundle extras = new Bundle();
        extras.putString("query_info_type", "requester_type_5");
        return builder.addNetworkExtrasBundle(adapterClass, extras);
    }

    public final AdRequest buildRequest() {
        return createRequestBuilder().build();
    }

    /**
     * The ad string is set after the shared builder step, so it rides alongside the same agent and
     * extras as buildRequest.
     */
    public final AdRequest buildRequestWithAdString(String adString) {
        return createRequestBuilder()
                .setAdString(adString)
                .build();
    }
}

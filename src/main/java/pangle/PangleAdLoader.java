/*
 * Requests one interstitial ad from the PAG SDK for the unit id in info. It reports the result to
 * the listener it inherits, either as a wrapped ad or as a failure message.
 */
package pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import app.ads4.AdRequestState;
import app.interstitial.PagInterstitialWrapper;

/**
 * Loads one Pangle interstitial ad for the info's unit id.
 */
public final class PangleAdLoader extends AdRequestState {
    public PangleAdLoader(@NonNull AdSession session, @NonNull AdInfo info, @NonNull AdListener2 listener) {
        super(session, info, listener);
    }

    @Override
    public final void load() {
        // Loading is asynchronous: the callbacks run later and report through listener with the
        // same session and info that started the request.
        PAGInterstitialAd.loadAd(info.getUnitId(), new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                // The loaded ad is handed over wrapped, together with its session and info.
                listener.onSuccess(session, info, new PagInterstitialWrapper(session, info, ad));
            }

            @Override
            public void onError(int code, String message) {
                // Only the message is passed on; the numeric error code is dropped.
                listener.onFailure(session, info, message);
            }
        });
    }
}

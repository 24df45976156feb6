/*
 * Adapts the ad SDK's show callbacks to a ShowableAd.AdEventListener. The shown, closed and error
 * callbacks each read the session and adInfo from the AdResult when the callback fires, then
 * forward them as impression, dismiss or show-failure events. Clicks are dropped.
 */
package app.ads3;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import io.privonor.wave.sdk.PrivonorAdShowListener;

import ads2.BaseAd;
import ads2.ShowableAd;

public final class AdShowCallbackAdapter implements PrivonorAdShowListener {
    public final AdResult context;
    public final ShowableAd.AdEventListener listener;

    public AdShowCallbackAdapter(AdResult context, ShowableAd.AdEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onAdShown() {
        BaseAd result = context;
        AdSession session = result.session;
        AdInfo info = result.adInfo;
        listener.onImpression(session, info);
    }

    @Override
    public void onAdClosed() {
        BaseAd result = context;
        AdSession session = result.session;
        AdInfo info = result.adInfo;
        listener.onDismiss(session, info);
    }

    @Override
    public void onAdClicked() {
        // not handled
    }

    @Override
    public void onError(@NonNull Exception e) {
        BaseAd result = context;
        AdSession session = result.session;
        AdInfo info = result.adInfo;
        // The exception's message is the only failure detail forwarded, and it may be null; the
        // exception itself is not passed on.
        listener.onShowFailure(session, info, e.getMessage());
    }
}

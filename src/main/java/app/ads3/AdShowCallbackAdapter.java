package app.ads3;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import io.privonor.wave.sdk.PrivonorAdShowListener;

import adbase.AdPresenter;
import adbase.BaseAd;
import adflow.AdEventDispatcher;

/**
 * Adapts show callbacks to the dispatcher, tagging each with the result's session and ad info.
 */
public final class AdShowCallbackAdapter implements PrivonorAdShowListener {
    public final AdResult context;
    public final AdPresenter.AdEventListener listener;

    public AdShowCallbackAdapter(AdResult context, AdPresenter.AdEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reported as an impression.
     */
    @Override
    public void a() {
        BaseAd result = context;
        AdSession session = result.adSession;
        AdInfo info = result.adInfo;
        ((AdEventDispatcher) listener).onImpression(session, info);
    }

    /**
     * Reported as a dismissal.
     */
    @Override
    public void d() {
        BaseAd result = context;
        AdSession session = result.adSession;
        AdInfo info = result.adInfo;
        ((AdEventDispatcher) listener).onDismiss(session, info);
    }

    @Override
    public void b() {
        // not handled
    }

    /**
     * The failure reason passed on is the exception message, which may be null.
     */
    @Override
    public void onError(@NonNull Exception e) {
        BaseAd result = context;
        AdSession session = result.adSession;
        AdInfo info = result.adInfo;
        ((AdEventDispatcher) listener).onShowFailure(session, info, e.getMessage());
    }
}

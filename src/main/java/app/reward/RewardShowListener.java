package app.reward;

import androidx.annotation.NonNull;

import io.privonor.wave.sdk.PrivonorRewardedAdShowListener;

import app.adbase.AdController;
import loader.AdLoader.RewardEventListener;

/**
 * Forwards show events to the listener, which must be a RewardEventListener: every forwarding
 * method casts it.
 */
public final class RewardShowListener implements PrivonorRewardedAdShowListener {

    public final AdController.Listener listener;
    public final AdHolder holder;

    public RewardShowListener(AdHolder holder, AdController.Listener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void b() {
        // ignore
    }

    @Override
    public final void c() {
        // ignore
    }

    /**
     * Shown, closed and error callbacks all pass the holder's session and info so the receiver can
     * match them to one ad.
     */
    @Override
    public final void a() {
        ((RewardEventListener) listener).onAdShown(holder.session, holder.info);
    }

    @Override
    public final void d() {
        ((RewardEventListener) listener).onAdClosed(holder.session, holder.info);
    }

    /**
     * Only the exception message is forwarded; it may be null.
     */
    @Override
    public final void onError(@NonNull Exception e) {
        ((RewardEventListener) listener).onAdError(holder.session, holder.info, e.getMessage());
    }


}

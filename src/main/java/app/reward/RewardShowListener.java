/*
 * Shown, closed and error callbacks become impression, dismiss and show-failure calls carrying
 * holder.session and holder.info; clicks and reward grants are dropped.
 */
package app.reward;

import androidx.annotation.NonNull;

import io.privonor.wave.sdk.PrivonorRewardedAdShowListener;

import app.adbase.AdController;

/**
 * Forwards show events of a privonor rewarded ad to the listener.
 */
public final class RewardShowListener implements PrivonorRewardedAdShowListener {

    public final AdController.AdShowListener listener;
    public final AdHolder holder;

    public RewardShowListener(AdHolder holder, AdController.AdShowListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        // ignore
    }

    @Override
    public final void onRewardGranted() {
        // ignore
    }

    @Override
    public final void onAdShown() {
        // holder.session and holder.info are read when each callback fires, not when this listener
        // is built.
        listener.onAdImpression(holder.session, holder.info);
    }

    @Override
    public final void onAdClosed() {
        listener.onAdDismiss(holder.session, holder.info);
    }

    @Override
    public final void onError(@NonNull Exception e) {
        // Only the exception message is passed on, and it may be null; the exception object itself
        // is not forwarded.
        listener.onAdShowFailure(holder.session, holder.info, e.getMessage());
    }


}

/*
 * Relays a Pangle rewarded ad's show, click and dismiss callbacks to an AdShowListener, passing
 * the session and info read from the wrapped ad at each callback; the reward-earned and
 * reward-failure callbacks do nothing.
 */
package ad.reward;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import app.adbase.AdController;

/**
 * Forwards show, click and dismiss events along with the ad's session and info.
 */
public final class PangleRewardListener implements PAGRewardedAdInteractionListener {

    public final PangleRewardedAd ad;
    public final AdController.AdShowListener listener;

    public PangleRewardListener(PangleRewardedAd ad, AdController.AdShowListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdShowed() {
        listener.onAdImpression(ad.session, ad.info);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClick(ad.session, ad.info);
    }

    @Override
    public void onAdDismissed() {
        listener.onAdDismiss(ad.session, ad.info);
    }

    /**
     * Reward grants are not passed on, so the listener hears only impression, click and dismiss.
     */
    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
    }

    @Override
    public void onUserEarnedRewardFail(int code, String error) {

    }
}

package ad.reward;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import ads.loader.RewardEventListener;

import app.adbase.AdController;

/**
 * Forwards show, click and dismiss events along with the ad's session and info. The listener must
 * be a RewardEventListener, or the cast throws.
 */
public final class PangleRewardListener implements PAGRewardedAdInteractionListener {

    public final PangleRewardedAd ad;
    public final AdController.ShowListener listener;

    public PangleRewardListener(PangleRewardedAd ad, AdController.ShowListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdShowed() {
        ((RewardEventListener) listener).onAdShown(ad.session, ad.info);
    }

    @Override
    public void onAdClicked() {
        ((RewardEventListener) listener).onAdClicked(ad.session, ad.info);
    }

    @Override
    public void onAdDismissed() {
        ((RewardEventListener) listener).onAdDismissed(ad.session, ad.info);
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
    }

    @Override
    public void onUserEarnedRewardFail(int code, String error) {

    }
}

/*
 * Wraps a loaded Pangle rewarded ad as an ad controller carrying its session and info; showing
 * attaches a fresh PangleRewardListener and then displays the ad, and destroy does nothing.
 */
package ad.reward;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import app.adbase.AbstractAdController;
import app.adbase.AdController;

public final class PangleRewardedAd extends AbstractAdController {

    public final PAGRewardedAd rewardedAd;

    public PangleRewardedAd(
            @NonNull AdSession session,
            @NonNull AdInfo info,
            @NonNull PAGRewardedAd rewardedAd
    ) {
        super(session, info);
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull AdController.AdShowListener listener) {
        // Set before show so the first show callback already reaches this listener; each call
        // replaces the previous listener.
        rewardedAd.setAdInteractionListener(new PangleRewardListener(this, listener));
        rewardedAd.show(activity);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void destroy() {
        //ignored
    }
}

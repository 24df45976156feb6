// Stand-in for Meta Audience Network (com.facebook.ads): rewarded video ad.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd {
    public RewardedVideoAd(Context context, String placementId) { super(placementId); }

    /**
     * Reports completion and close at once with no video played, where the real ad reports them as
     * the video ends and closes.
     */
    @Override void onShown() {
        if (listener instanceof RewardedVideoAdListener) {
            ((RewardedVideoAdListener) listener).onRewardedVideoCompleted();
            ((RewardedVideoAdListener) listener).onRewardedVideoClosed();
        }
    }
}

/*
 * Requests a Pangle rewarded ad for the info's unit id and reports the result through the listener
 * inherited from BaseAdLoader. On success the SDK's ad is wrapped with the same session and info,
 * so the caller can show it later. On error only the message reaches the listener, and the numeric
 * code is not passed on.
 */
package app.ads.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import ad.reward.PangleRewardedAd;
import ads.BaseAdLoader;

/**
 * Loads one Pangle rewarded ad for the info's unit id.
 */
public final class PangleAdLoader extends BaseAdLoader {
    public PangleAdLoader(@NonNull AdSession session, @NonNull AdInfo info, @NonNull AdLoadListener listener) {
        super(session, info, listener);
    }

    @Override
    public final void load() {
        PAGRewardedAd.loadAd(info.getUnitId(), new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(PAGRewardedAd ad) {
                listener.onAdReady(session, info, new PangleRewardedAd(session, info, ad));
            }

            @Override
            public void onError(int code, String message) {
                // A null SDK message is replaced with "Unknown", so the listener receives non-null
                // text.
                listener.onAdFailed(session, message != null ? message : "Unknown", info);
            }
        });
    }
}

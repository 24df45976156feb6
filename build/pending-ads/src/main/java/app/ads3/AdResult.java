package app.ads3;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import ads2.BaseAd;
import io.privonor.wave.PrivonorWaveSdk;
import io.privonor.wave.api.shared.placement.v1.PlacementType;

/**
 * A privonor-wave interstitial loaded for the info's unit id; the SDK keeps the ad itself.
 */
public final class AdResult extends BaseAd {
    public AdResult(@NonNull AdSession session, @NonNull AdInfo adInfo) {
        super(session, adInfo);
    }

    @Override
    public final boolean isReady() {
        return PrivonorWaveSdk.INSTANCE.getAdLoader().isAdReady(adInfo.getUnitId(), PlacementType.VIDEO_INTERSTITIAL);
    }

    @Override
    public final void show(@NonNull Activity activity, @NonNull AdEventListener listener) {
        PrivonorWaveSdk.INSTANCE.getAdLoader().show(activity, adInfo.getUnitId(), new AdShowCallbackAdapter(this, listener),
                PlacementType.VIDEO_INTERSTITIAL);
    }
}

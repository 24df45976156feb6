package app.reward;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import app.adbase.AbstractAdController;
import io.privonor.wave.PrivonorWaveSdk;
import io.privonor.wave.api.shared.placement.v1.PlacementType;

/**
 * A privonor-wave rewarded ad loaded for the info's unit id; the SDK keeps the ad itself.
 */
public final class AdHolder extends AbstractAdController {
    public AdHolder(@NonNull AdSession session, @NonNull AdInfo info) {
        super(session, info);
    }

    @Override
    public final void show(@NonNull Activity activity, @NonNull AdShowListener listener) {
        PrivonorWaveSdk.INSTANCE.getAdLoader().show(activity, info.getUnitId(), new RewardShowListener(this, listener),
                PlacementType.VIDEO_REWARDED);
    }

    @Override
    public final boolean isReady() {
        return PrivonorWaveSdk.INSTANCE.getAdLoader().isAdReady(info.getUnitId(), PlacementType.VIDEO_REWARDED);
    }

    @Override
    public final void destroy() {
        session = null;
    }
}

package app.ads.privonor;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import ads.BaseAdLoader;
import app.reward.AdHolder;
import crashreport.CrashReporter;
import io.privonor.wave.PrivonorWaveSdk;
import io.privonor.wave.api.shared.placement.v1.PlacementType;
import io.privonor.wave.sdk.PrivonorAdListener;

/**
 * Loads one privonor-wave rewarded ad for the info's unit id.
 */
public final class PrivonorAdLoader extends BaseAdLoader {
    public PrivonorAdLoader(@NonNull AdSession session, @NonNull AdInfo info, @NonNull AdLoadListener listener) {
        super(session, info, listener);
    }

    @Override
    public final void load() {
        if (!PrivonorWaveSdk.INSTANCE.isInitialized()) {
            listener.onAdFailed(session, "PrivonorWave not initialized", info);
            return;
        }
        try {
            PrivonorWaveSdk.INSTANCE.getAdLoader().load(info.getUnitId(), PlacementType.VIDEO_REWARDED, new PrivonorAdListener() {
                @Override
                public void onAdLoaded(@NonNull String adId) {
                    listener.onAdReady(session, info, new AdHolder(session, info));
                }

                @Override
                public void onError(@NonNull Exception exception) {
                    listener.onAdFailed(session, exception.getMessage() != null ? exception.getMessage() : "Unknown", info);
                }
            });
        } catch (Exception e) {
            CrashReporter.recordException(e);
            listener.onAdFailed(session, e.getMessage() != null ? e.getMessage() : "Unknown", info);
        }
    }
}

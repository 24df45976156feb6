package app.ads4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads2.ShowableAd;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

/**
 * Callback for states related to requests for loading ads.
 */
public interface AdCallbacks {

    /**
     * Load the ad from the {@link AdRequestState}.
     */
    void load();

    /**
     * Ad listener for event callbacks.
     */
    interface AdListener2 {
        void onFailure(@NonNull AdSession session, @NonNull AdInfo adInfo, @Nullable String message);

        void onSuccess(@NonNull AdSession session, @NonNull AdInfo adInfo, @NonNull ShowableAd ad);
    }
}

/*
 * Contract for an ad that reports its info and state, can be checked for readiness, can be shown
 * on an Activity, and can have its session replaced. Results of showing come back through
 * AdEventListener, and every callback receives the session and the ad info.
 */
package ads2;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public interface ShowableAd {

    @NonNull
    AdInfo getAdInfo();

    int getState();

    boolean isReady();

    void show(@NonNull Activity activity, @NonNull AdEventListener listener);

    void setSession(@NonNull AdSession session);

    interface AdEventListener {
        void onClick(@NonNull AdSession session, @NonNull AdInfo adInfo);

        void onDismiss(@NonNull AdSession session, @NonNull AdInfo adInfo);

        void onImpression(@NonNull AdSession session, @NonNull AdInfo adInfo);

        void onShowFailure(@NonNull AdSession session, @NonNull AdInfo adInfo, @Nullable String message);
    }
}

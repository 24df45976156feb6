/*
 * Contract for one loaded ad: it exposes its info, status and session, can be shown on an Activity
 * with a listener that receives click, dismiss, impression and show-failure callbacks, and is
 * released with destroy.
 */
package app.adbase;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public interface AdController {
    @NonNull
    AdInfo getInfo();

    void setSession(@NonNull AdSession session);

    int getStatus();

    void show(@NonNull Activity activity, @NonNull AdShowListener listener);

    void destroy();

    boolean isReady();

    /**
     * Empty interface that AdShowListener extends.
     */
    interface AdListener2 {}

    /**
     * Show events of one ad, each with the session it is shown for and its info.
     */
    interface AdShowListener extends AdListener2 {
        void onAdClick(@NonNull AdSession session, @NonNull AdInfo info);

        void onAdDismiss(@NonNull AdSession session, @NonNull AdInfo info);

        void onAdImpression(@NonNull AdSession session, @NonNull AdInfo info);

        void onAdShowFailure(@NonNull AdSession session, @NonNull AdInfo info, @Nullable String message);
    }
}

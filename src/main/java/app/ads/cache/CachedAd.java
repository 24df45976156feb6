package app.ads.cache;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

/**
 * One loaded banner, shown into a container for the session it is bound to.
 */
public interface CachedAd {
    boolean isReady();

    @NonNull
    AdInfo getAdInfo();

    int getIndex();

    void bindSession(@NonNull AdSession session);

    boolean show(@NonNull FrameLayout container, @NonNull AdEventListener listener);

    void destroy();

    interface AdEventListener {
        void onClick(@NonNull AdSession session, @NonNull AdInfo adInfo);

        void onImpression(@NonNull AdSession session, @NonNull AdInfo adInfo);
    }
}

package app.adbase;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

/**
 * Contract for one loaded ad: it can be checked for readiness, shown on an activity and destroyed.
 */
public interface AdController {
    @NonNull
    AdInfo getInfo();

    void setSession(@NonNull AdSession session);

    int getStatus();

    void show(@NonNull Activity activity, @NonNull AdListener2 listener);

    void destroy();

    boolean isReady();

    interface AdListener2 {}
}

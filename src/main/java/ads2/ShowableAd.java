package ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public interface ShowableAd {

    @NonNull
    AdInfo getAdInfo();

    int getState();

    boolean isReady();

    void show(@NonNull Activity activity, @NonNull AdEventListener listener);

    void setSession(@NonNull AdSession session);

    /**
     * This interface declares no methods, so any implementation can be passed to show().
     */
    interface AdEventListener {
    }
}

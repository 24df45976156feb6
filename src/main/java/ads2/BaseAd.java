/*
 * Holds the ad info, session and state that ShowableAd exposes, so a concrete subclass only has to
 * supply isReady and show; the three methods here are final and cannot be overridden.
 */
package ads2;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public abstract class BaseAd implements ShowableAd {

    public AdSession session;
    /**
     * Returned by getState; nothing in this class writes it, so it stays 0 until other code
     * assigns it.
     */
    public int value;
    @NonNull
    public final AdInfo adInfo;

    public BaseAd(@NonNull AdSession session, @NonNull AdInfo adInfo) {
        this.session = session;
        this.adInfo = adInfo;
    }

    @Override
    @NonNull
    public final AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public final void setSession(@NonNull AdSession session) {
        this.session = session;
    }

    @Override
    public final int getState() {
        return value;
    }
}

/*
 * Base for ad controllers that holds the ad's info, a status code and the current session. It
 * implements the AdController getters and setSession as final methods and leaves show, destroy and
 * isReady to subclasses.
 */
package app.adbase;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

public abstract class AbstractAdController implements AdController {
    @NonNull
    public final AdInfo info;
    /**
     * Starts at 0 and is never written in this class; getStatus returns whatever a subclass stores
     * here.
     */
    public int status;

    public AdSession session;

    public AbstractAdController(@NonNull final AdSession session, @NonNull final AdInfo info) {
        this.session = session;
        this.info = info;
    }

    @NonNull
    @Override
    public final AdInfo getInfo() {
        return info;
    }

    @Override
    public final void setSession(@NonNull final AdSession session) {
        this.session = session;
    }

    @Override
    public final int getStatus() {
        return status;
    }
}

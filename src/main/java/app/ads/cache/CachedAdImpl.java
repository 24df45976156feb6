package app.ads.cache;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

/**
 * Base of a loaded banner: its info, the session it is shown for and its index in the config's ad
 * infos (set by the loader).
 */
public abstract class CachedAdImpl implements CachedAd {
    public AdSession session;
    @NonNull
    public final AdInfo info;
    public int index;

    public CachedAdImpl(@NonNull AdSession session, @NonNull AdInfo info) {
        this.session = session;
        this.info = info;
    }

    @NonNull
    @Override
    public final AdInfo getAdInfo() {
        return info;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final void bindSession(@NonNull AdSession session) {
        this.session = session;
    }
}
